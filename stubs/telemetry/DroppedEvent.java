// Stands in for Firebase transport's LogEventDropped (not served here): how many events of a log
// source were dropped, and why.
package telemetry;

public class DroppedEvent {
    public final long count;
    public final Reason reason;
    public final String logSource;

    public DroppedEvent(long count, Reason reason, String logSource) {
        this.count = count;
        this.reason = reason;
        this.logSource = logSource;
    }

    public enum Reason {
        INVALID_PAYLOD
    }
}
