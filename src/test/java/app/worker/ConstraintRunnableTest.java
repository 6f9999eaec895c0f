/*
 * Checks that ConstraintRunnable completes a worker's future with retry when its constraints are
 * unmet, and otherwise with the delegate's result once that result is set.
 */
package app.worker;

import static org.junit.Assert.assertEquals;

import androidx.work.ListenableWorker;
import androidx.work.impl.utils.futures.SettableFuture;

import org.junit.Test;

public class ConstraintRunnableTest {

    @Test
    public void constraintRunnableRetriesWhenUnmetElseHandsTheResultOn() throws Exception {
        SettableFuture<ListenableWorker.Result> delegateResult = SettableFuture.create();
        ConstraintTrackingWorker unmet = new ConstraintTrackingWorker();
        unmet.mAreConstraintsUnmet = true;
        ConstraintTrackingWorker met = new ConstraintTrackingWorker();

        new ConstraintRunnable(unmet, delegateResult).run();
        new ConstraintRunnable(met, delegateResult).run();
        // The result is set only after both runs, yet the met worker still ends with success, so
        // its future follows the delegate future rather than reading it during run().
        delegateResult.set(ListenableWorker.Result.success());

        assertEquals(ListenableWorker.Result.retry(), unmet.mFuture.get());
        assertEquals(ListenableWorker.Result.success(), met.mFuture.get());
    }
}
