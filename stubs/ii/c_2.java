// Stands in for a DivKit holder of a type helper (obfuscated name).
package ii;

public final class c_2 {
    public static final wi.c_2<?> a = new wi.c_2<>();
}
