package logging;

import android.content.Context;

/**
 * An initializer that is started with a context and a logger
 *
 */
public interface Initializer {

    /**
     * Start the initializer
     *
     * @param context the context
     * @param logger  a logger
     * @throws Throwable if an unexpected error occurred
     */
    void start(Context context, Logger logger) throws Throwable;
}
