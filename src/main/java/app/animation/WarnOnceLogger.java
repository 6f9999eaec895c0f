/*
 * Sends logger calls to Android's Log under the tag LOTTIE. Debug and error messages are logged on
 * every call, while both warning overloads go through warnOnce, which logs a given message text
 * only the first time it appears.
 */
package app.animation;

import android.util.Log;

import com.airbnb.lottie.LottieLogger;

import java.util.HashSet;
import java.util.Set;

public class WarnOnceLogger implements LottieLogger {
    /**
     * The set is static, so deduplication is shared by every instance of the logger.
     */
    public static final Set<String> warnedMessages = new HashSet<>();

    public void warnOnce(String message, Throwable exception) {
        // The check uses only the message text, so a repeat with a different throwable is also
        // dropped.
        if (warnedMessages.contains(message)) {
            return;
        }
        Log.w("LOTTIE", message, exception);
        warnedMessages.add(message);
    }

    @Override
    public void debug(String message) {
        debug(message, null);
    }

    @Override
    public void debug(String message, Throwable exception) {
        Log.d("LOTTIE", message, exception);
    }

    @Override
    public void warning(String message) {
        warnOnce(message, null);
    }

    @Override
    public void warning(String message, Throwable exception) {
        warnOnce(message, exception);
    }

    @Override
    public void error(String message, Throwable exception) {
        Log.e("LOTTIE", message, exception);
    }
}
