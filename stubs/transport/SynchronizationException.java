// Stands in for the datatransport library's SynchronizationException.
package transport;

public class SynchronizationException extends RuntimeException {
    public SynchronizationException(String message, Throwable cause) {
        super(message, cause);
    }
}
