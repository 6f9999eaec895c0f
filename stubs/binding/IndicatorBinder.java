// Stands in for DivKit's indicator binder (renamed object-graph type).
package binding;

public class IndicatorBinder {
}
