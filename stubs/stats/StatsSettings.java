// Stands in for DivKit's stats settings (renamed object-graph type).
package stats;

public class StatsSettings {
}
