// Stands in for DivKit's input binder (renamed object-graph type).
package binding;

public class InputBinder {
}
