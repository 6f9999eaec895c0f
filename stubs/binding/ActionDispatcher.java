// Stands in for DivKit's action dispatcher (renamed object-graph type).
package binding;

public class ActionDispatcher {
}
