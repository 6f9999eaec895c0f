// Stands in for DivKit's grid binder (renamed object-graph type).
package binding;

public class GridBinder {
}
