package text;

/**
 * The closing step of a generated toString: the last value and the closing character.
 */
public final class StringBuilders {

    private StringBuilders() {
    }

    public static String finish(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
