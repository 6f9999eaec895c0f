package hc;

/**
 * Stand-in for an ads SDK's value consumer (obfuscated).
 */
public interface s61 {

    void a(Object value);
}
