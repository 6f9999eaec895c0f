// Stands in for DivKit's state binder (renamed object-graph type).
package state;

public class StateBinder {
}
