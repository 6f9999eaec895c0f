/*
 * Keeps a set of pending task objects for one BillingClient. When complete() leaves that set
 * empty, it posts a PendingTasksDoneRunnable to the main thread through a Handler on the main
 * looper.
 */
package app.billing;

import android.os.Handler;
import android.os.Looper;

import com.android.billingclient.api.BillingClient;

import java.util.HashSet;
import java.util.Set;

public class PendingTaskTracker {

    public final Handler handler;

    public final BillingClient billingClient;

    public final Set<Object> pendingTasks;

    public PendingTaskTracker(BillingClient billingClient) {
        final Handler handler = new Handler(Looper.getMainLooper());
        this.billingClient = billingClient;
        this.pendingTasks = new HashSet<>();
        this.handler = handler;
    }

    public void complete(Object task) {
        pendingTasks.remove(task);
        // Once the last task is gone, continue on the main thread
        if (pendingTasks.size() == 0) {
            handler.post(new PendingTasksDoneRunnable(this));
        }
    }

}
