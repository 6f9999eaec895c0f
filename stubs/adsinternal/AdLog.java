package adsinternal;

import android.util.Log;

/**
 * Stand-in for an ads SDK's internal logger (obfuscated): it writes to the log.
 */
public final class AdLog {

    private static final String TAG = "Ads";

    private AdLog() {
    }

    public static void warn(String message) {
        Log.w(TAG, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }
}
