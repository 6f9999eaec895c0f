// Stands in for DivKit's stats clock (renamed object-graph type).
package stats;

public class StatsClock {
}
