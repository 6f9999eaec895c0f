package app.worker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs setFutureRetry() or hands listener to mFuture.setFuture while holding the worker's mLock, so
 * the check of mAreConstraintsUnmet and the action on it happen as one step.
 */
public class ConstraintRunnable implements Runnable {
    public final ListenableFuture listener;
    public final ConstraintTrackingWorker worker;

    public ConstraintRunnable(ConstraintTrackingWorker constraintTrackingWorker, ListenableFuture future) {
        this.worker = constraintTrackingWorker;
        this.listener = future;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Other code that synchronizes on the same mLock cannot change mAreConstraintsUnmet between
        // the check and the action.
        synchronized (this.worker.mLock) {
            ConstraintTrackingWorker constraintTrackingWorker = this.worker;
            if (constraintTrackingWorker.mAreConstraintsUnmet) {
                constraintTrackingWorker.setFutureRetry();
            } else {
                constraintTrackingWorker.mFuture.setFuture(this.listener);
            }
        }
    }
}
