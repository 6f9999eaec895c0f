// Stand-in for an SDK's numbered event and exception logger.
package common;

public interface EventLogger {
    void logEvent(int code, String message);

    void logException(int code, long value, Exception exception);
}
