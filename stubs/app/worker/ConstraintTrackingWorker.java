package app.worker;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

/**
 * Stand-in for WorkManager's ConstraintTrackingWorker (androidx.work.impl.workers): there its lock,
 * unmet-constraints flag, result future and setFutureRetry() are package-private, out of reach here.
 */
public class ConstraintTrackingWorker {
    final Object mLock = new Object();
    volatile boolean mAreConstraintsUnmet;
    SettableFuture<ListenableWorker.Result> mFuture = SettableFuture.create();

    void setFutureRetry() {
        mFuture.set(ListenableWorker.Result.retry());
    }
}
