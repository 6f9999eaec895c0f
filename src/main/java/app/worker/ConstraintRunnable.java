package app.worker;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import futures.ResultFuture;

/**
 * Runs c() or hands listener to f.m while holding the worker's d lock, so the check of e and the
 * action on it happen as one step.
 */
public class ConstraintRunnable implements Runnable {
    public final ResultFuture listener;
    public final ConstraintTrackingWorker worker;

    public ConstraintRunnable(ConstraintTrackingWorker constraintTrackingWorker, ResultFuture future) {
        this.worker = constraintTrackingWorker;
        this.listener = future;
    }

    @Override // java.lang.Runnable
    public void run() {
        // Other code that synchronizes on the same d cannot change e between the check and the
        // action.
        synchronized (this.worker.d) {
            ConstraintTrackingWorker constraintTrackingWorker = this.worker;
            if (constraintTrackingWorker.e) {
                constraintTrackingWorker.c();
            } else {
                constraintTrackingWorker.f.m(this.listener);
            }
        }
    }
}
