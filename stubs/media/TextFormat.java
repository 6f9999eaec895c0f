// Stands in for ExoPlayer's Util.formatInvariant (renamed).
package media;

import java.util.Locale;

public final class TextFormat {

    public static String format(String format, Object... arguments) {
        return String.format(Locale.US, format, arguments);
    }
}
