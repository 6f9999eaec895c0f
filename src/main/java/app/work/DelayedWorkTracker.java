/*
 * Holds the GreedyScheduler that ScheduleRunnable passes work to, along with a RunnableScheduler
 * and a HashMap from string keys to pending Runnables.
 */
package app.work;

import java.util.HashMap;
import java.util.Map;

import androidx.work.Logger;
import androidx.work.RunnableScheduler;
import androidx.work.impl.background.greedy.GreedyScheduler;

public class DelayedWorkTracker {

    /**
     * tagWithPrefix adds WorkManager's logging prefix. ScheduleRunnable writes its debug line
     * under this tag.
     */
    public static final String TAG = Logger.tagWithPrefix("DelayedWorkTracker");

    public final GreedyScheduler scheduler;
    public final RunnableScheduler runnableScheduler;

    public final Map<String, Runnable> pendingRunnables = new HashMap<>();

    public DelayedWorkTracker(GreedyScheduler scheduler, RunnableScheduler runnableScheduler) {
        this.scheduler = scheduler;
        this.runnableScheduler = runnableScheduler;
    }
}
