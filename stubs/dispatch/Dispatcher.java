// Stands in for a renamed library dispatcher (not served here); its Callback declares no method.
package dispatch;

public final class Dispatcher {

    public interface Callback {
    }
}
