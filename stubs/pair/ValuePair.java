package pair;

/**
 * Stand-in for a library's pair of values (renamed package).
 */
public class ValuePair {

    public final Object first;
    public final Object second;

    public ValuePair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }
}
