// Stands in for the datatransport library's SynchronizationException (obfuscated name).
package j8;

public class a_2 extends RuntimeException {
    public a_2(String message, Throwable cause) {
        super(message, cause);
    }
}
