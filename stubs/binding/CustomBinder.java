// Stands in for DivKit's custom binder (renamed object-graph type).
package binding;

public class CustomBinder {
}
