// Stands in for ExoPlayer's ListenerSet (not served here):
// an event sent to each listener.
package listeners;

public final class ListenerGroup {

    public interface Event {
        void invoke(Object listener);
    }
}
