package adcore;

import android.util.Log;

/**
 * Stand-in for the Google Mobile Ads SDK's internal logger (obfuscated): it writes to the log.
 */
public final class AdLogger {

    private static final String TAG = "Ads";

    private AdLogger() {
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
