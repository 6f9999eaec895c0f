// Stands in for DivKit's divider binder (renamed object-graph type).
package binding;

public class DividerBinder {
}
