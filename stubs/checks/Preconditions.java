package checks;

import android.os.Looper;

/**
 * Stand-in for Google Play services' preconditions (renamed package): the main-thread check.
 */
public final class Preconditions {

    private Preconditions() {
    }

    public static void checkMainThread(String message) {
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
