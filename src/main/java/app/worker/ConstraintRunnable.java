package app.worker;

import com.google.common.util.concurrent.ListenableFuture;

/**
 * Runs setFutureRetry() or hands future to mFuture.setFuture while holding the worker's mLock, so
 * the check of mAreConstraintsUnmet and the action on it happen as one step.
 */
public class ConstraintRunnable implements Runnable {
    public final ListenableFuture future;
    public final ConstraintTrackingWorker worker;

    public ConstraintRunnable(ConstraintTrackingWorker worker, ListenableFuture future) {
        this.worker = worker;
        this.future = future;
    }

    @Override
    public void run() {
        // Other code that synchronizes on the same mLock cannot change mAreConstraintsUnmet between
        // the check and the action.
        synchronized (this.worker.mLock) {
            if (this.worker.mAreConstraintsUnmet) {
                this.worker.setFutureRetry();
            } else {
                this.worker.mFuture.setFuture(this.future);
            }
        }
    }
}
