// Stands in for a renamed library task handler (not served here); its Listener declares no method.
package handlers;

public final class TaskHandler {

    public interface Listener {
    }
}
