// Stands in for DivKit's scroll tracker (renamed object-graph type).
package tracking;

public class ScrollTracker {
}
