/*
 * Completion listener for the review flow. It reports how the flow ended using only the time
 * elapsed since startTimeMillis and does not inspect the task it receives.
 */
package app.ratebar;

import androidx.annotation.NonNull;

import app.tasks.CompletionListener;
import app.tasks.ResultFuture;

public final class ReviewFlowListener implements CompletionListener {
    public final long startTimeMillis;
    public final RatingFlow.ResultListener callback;


    @Override
    public final void onComplete(@NonNull ResultFuture task) {
        // A flow that ends within two seconds is reported as NONE
        RatingFlow.ReviewKind reviewType = System.currentTimeMillis() - this.startTimeMillis > 2000L ?
            RatingFlow.ReviewKind.IN_APP_REVIEW : RatingFlow.ReviewKind.NONE;
        RatingFlow.ResultListener listener = this.callback;
        if (listener != null) {
            listener.onResult(reviewType, false);
        }
    }

    public ReviewFlowListener(long startTimeMillis, RatingFlow.ResultListener callback) {
        this.startTimeMillis = startTimeMillis;
        this.callback = callback;
    }
}
