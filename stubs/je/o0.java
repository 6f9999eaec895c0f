// Stands in for Guava's RegularImmutableList (obfuscated name); f is its size.
package je;

public final class o0 extends v_2 {
    public int f;
}
