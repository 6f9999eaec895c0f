package hashing;

/**
 * One step of a generated hashCode: adds the text's hash to the running result and multiplies.
 */
public final class HashCombiner {

    private HashCombiner() {
    }

    public static int combine(String text, int result, int multiplier) {
        return (text.hashCode() + result) * multiplier;
    }
}
