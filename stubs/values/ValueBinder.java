// Stands in for DivKit's value binder (renamed object-graph type).
package values;

public class ValueBinder {
}
