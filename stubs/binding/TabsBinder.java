// Stands in for DivKit's tabs binder (renamed object-graph type).
package binding;

public class TabsBinder {
}
