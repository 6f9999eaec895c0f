// Stands in for ExoPlayer's Assertions (obfuscated name): checkArgument.
package ka;

public final class a_2 {
    private a_2() {
    }

    public static void a(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
