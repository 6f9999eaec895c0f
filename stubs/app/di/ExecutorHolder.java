// Stands in for a renamed Play Core type (not served here) built around an executor.
package app.di;

import java.util.concurrent.Executor;

public class ExecutorHolder {
    public final Executor executor;

    public ExecutorHolder(Executor executor) {
        this.executor = executor;
    }
}
