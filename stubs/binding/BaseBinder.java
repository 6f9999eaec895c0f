// Stands in for DivKit's base binder (renamed object-graph type).
package binding;

public class BaseBinder {
}
