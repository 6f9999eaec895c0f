// Stands in for DivKit's value store (renamed object-graph type).
package values;

public class ValueStore {
}
