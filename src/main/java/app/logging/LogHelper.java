/*
 * Two static helpers that append values to a caller's StringBuilder, leaving its existing text as
 * a prefix; one returns the text, the other logs it at info level.
 */
package app.logging;

import android.util.Log;

import java.util.Set;

public final class LogHelper {

    public static String appendAndGet(StringBuilder sb, long value, char suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static void logSetSize(Set set, StringBuilder sb, String tag) {
        sb.append(set.size());
        Log.i(tag, sb.toString());
    }
}
