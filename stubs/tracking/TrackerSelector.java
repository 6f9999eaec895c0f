// Stands in for DivKit's tracker selector (renamed object-graph type).
package tracking;

public class TrackerSelector {
}
