/*
 * Commands run one at a time in submission order. The next one is dispatched only when the
 * executor is idle or from the finally step of the one before.
 */
package app.database;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Serial Executor; uses the `delegate` executor to run the runnables passed to `execute` one by one.
 */
public class SerialExecutor implements Executor {
    public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
    public final Executor delegate;
    public Runnable active;

    public SerialExecutor(Executor delegate) {
        this.delegate = delegate;
    }

    public synchronized void execute(final Runnable command) {
        // The finally step schedules the next task even if command throws, so a failing task does
        // not stall the queue.
        tasks.offer(new Runnable() {
            public void run() {
                try {
                    command.run();
                } finally {
                    scheduleNext();
                }
            }
        });
        if (active == null) {
            scheduleNext();
        }
    }

    public synchronized void scheduleNext() {
        if ((active = tasks.poll()) != null) {
            delegate.execute(active);
        }
    }
}
