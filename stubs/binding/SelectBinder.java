// Stands in for DivKit's select binder (renamed object-graph type).
package binding;

public class SelectBinder {
}
