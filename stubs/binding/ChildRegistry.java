// Stands in for DivKit's child registry (renamed object-graph type).
package binding;

public class ChildRegistry {
}
