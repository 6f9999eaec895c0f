// Stands in for AdMob's internal logger (renamed, not served here): debug lines to Android's log.
package wa;

import android.util.Log;

public final class b1_2 {
    public static void k(String message) {
        Log.d("Ads", message);
    }
}
