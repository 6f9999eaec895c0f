// Stands in for DivKit's action binder (renamed object-graph type).
package binding;

public class ActionBinder {
}
