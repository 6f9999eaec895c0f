package text;

/**
 * The opening step of a generated toString.
 */
public final class TextBuilders {

    private TextBuilders() {
    }

    public static StringBuilder start(String text) {
        return new StringBuilder(text);
    }
}
