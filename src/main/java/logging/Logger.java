package logging;

/**
 * A logger interface
 *
 */
public interface Logger {

    /**
     * Logs a message for the given target
     *
     * @param msgId  the message
     * @param target the log target
     */
    void log(String msgId, LogTarget target);

    /**
     * Logs an error
     *
     * @param t the error
     */
    void logError(Throwable t);
}
