package hashing;

/**
 * One step of a data class's hashCode: adds the string's hash to the running value, then
 * multiplies by the factor.
 */
public final class HashCombiner {
    private HashCombiner() {
    }

    public static int combine(String value, int accumulated, int factor) {
        return (accumulated + value.hashCode()) * factor;
    }
}
