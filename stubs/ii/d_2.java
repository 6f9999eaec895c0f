// Stands in for a DivKit holder of its non-empty string validator (obfuscated name).
package ii;

public final class d_2 {
    public static final l_2<String> a = value -> !value.isEmpty();
}
