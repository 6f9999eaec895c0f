// Stands in for an ExoPlayer constant holder (obfuscated name).
package q8;

public final class c_2 {
    public static int a;
}
