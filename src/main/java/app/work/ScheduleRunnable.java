/*
 * Defers handing one WorkSpec to a DelayedWorkTracker's GreedyScheduler until whatever executes
 * this runnable runs it.
 */
package app.work;

import androidx.work.Logger;
import androidx.work.impl.model.WorkSpec;

/**
 * Each run logs workSpec.id and then passes workSpec to the tracker's scheduler.
 */
public class ScheduleRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final WorkSpec workSpec;

    public ScheduleRunnable(DelayedWorkTracker tracker, WorkSpec workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        // String.format builds the message before debug is called, even when debug output is
        // filtered out.
        Logger
                .get()
                .debug(DelayedWorkTracker.TAG, String.format("Scheduling work %s", workSpec.id));
        tracker.scheduler.schedule(workSpec);
    }
}
