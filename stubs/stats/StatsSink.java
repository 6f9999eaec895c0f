// Stands in for DivKit's stats sink (renamed object-graph type).
package stats;

public class StatsSink {
}
