// Stands in for DivKit's container binder (renamed object-graph type).
package binding;

public class ContainerBinder {
}
