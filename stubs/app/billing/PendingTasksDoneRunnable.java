package app.billing;

/**
 * Stand-in for AppMetrica's end-of-queries step: once no query is pending, the billing connection
 * is ended.
 */
public class PendingTasksDoneRunnable implements Runnable {

    private final PendingTaskTracker tracker;

    public PendingTasksDoneRunnable(PendingTaskTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void run() {
        if (tracker.pendingTasks.isEmpty()) {
            tracker.billingClient.endConnection();
        }
    }
}
