// Stands in for a library's event callbacks (renamed, not served here): a listener told of events.
package callbacks;

public final class Callbacks {

    public interface Listener {
        void onEvent(Event event);
    }
}
