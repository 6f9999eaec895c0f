package text;

/**
 * The closing step of a data class's toString.
 */
public final class StringBuilders {
    private StringBuilders() {
    }

    // Appends the last field value and the closing character.
    public static String finish(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
