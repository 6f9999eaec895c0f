// Stands in for DivKit's visibility listener (renamed object-graph type).
package modules;

public class VisibilityListener {
}
