// Stands in for DivKit's stats reporter (renamed object-graph type).
package stats;

public class StatsReporter {
}
