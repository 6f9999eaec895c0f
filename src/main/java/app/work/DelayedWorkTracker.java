package app.work;

import java.util.HashMap;
import java.util.Map;

import t3.o_2;

public class DelayedWorkTracker {

    public static final String TAG = o_2.e("DelayedWorkTracker");

    public final c_2 scheduler;
    public final u3.a_2 clock;

    /**
     * This is a plain HashMap with no locking, so callers must guard concurrent access.
     */
    public final Map<String, Runnable> pendingRunnables = new HashMap<>();

    public DelayedWorkTracker(c_2 scheduler, u3.a_2 clock) {
        this.scheduler = scheduler;
        this.clock = clock;
    }
}
