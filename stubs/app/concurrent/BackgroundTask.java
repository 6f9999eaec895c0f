package app.concurrent;

import android.util.Log;

/**
 * Stand-in for AppMetrica's safe runnable: runs performTask and logs, rather than throws, what
 * it throws.
 */
public abstract class BackgroundTask implements Runnable {

    public abstract void performTask() throws Throwable;

    @Override
    public final void run() {
        try {
            performTask();
        } catch (Throwable error) {
            Log.e("BackgroundTask", "Task failed", error);
        }
    }
}
