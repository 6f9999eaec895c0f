// Stands in for DivKit's view tracker (renamed object-graph type).
package tracking;

public class ViewTracker {
}
