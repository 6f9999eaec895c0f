// Stands in for a renamed Dagger module (not served here): the executor it provides.
package app.di;

import java.util.concurrent.Executor;

public final class ExecutorModule {
    public static Executor executor;

    private ExecutorModule() {
    }
}
