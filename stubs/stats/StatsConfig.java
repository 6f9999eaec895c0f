// Stands in for DivKit's stats config (renamed object-graph type).
package stats;

public class StatsConfig {
}
