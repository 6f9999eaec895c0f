// Stands in for AdMob's internal logger (renamed, not served here): debug lines to Android's log.
package app.ads.util;

import android.util.Log;

public final class AdLogger {

    private AdLogger() {
    }

    public static void log(String message) {
        Log.d("Ads", message);
    }
}
