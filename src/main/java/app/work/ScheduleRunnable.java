package app.work;

import c4.p_2;

import t3.o_2;

/**
 * Each run logs workSpec.a and then passes workSpec to the tracker's scheduler.
 */
public class ScheduleRunnable implements Runnable {
    public final DelayedWorkTracker tracker;
    public final p_2 workSpec;

    public ScheduleRunnable(DelayedWorkTracker tracker, p_2 workSpec) {
        this.tracker = tracker;
        this.workSpec = workSpec;
    }

    @Override
    public void run() {
        o_2
                .c()
                .a(DelayedWorkTracker.TAG, String.format("Scheduling work %s", workSpec.a));
        tracker.scheduler.e(workSpec);
    }
}
