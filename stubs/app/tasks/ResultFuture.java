// Stands in for Play Core's Task implementation (renamed, not served here): completes once with a
// result or an exception, then tells its listeners.
package app.tasks;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class ResultFuture<T> {
    public final Object lock = new Object();
    public boolean complete;
    public T result;
    public Exception exception;
    public final Listeners listeners = new Listeners();

    public static final class Listeners {
        public final List<Consumer<ResultFuture>> queued = new ArrayList<>();

        public void flush(ResultFuture future) {
            List<Consumer<ResultFuture>> toRun;
            synchronized (queued) {
                toRun = new ArrayList<>(queued);
                queued.clear();
            }
            for (Consumer<ResultFuture> listener : toRun) {
                listener.accept(future);
            }
        }
    }
}
