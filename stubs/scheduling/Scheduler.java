// Stands in for DivKit's scheduler (renamed object-graph type).
package scheduling;

public class Scheduler {
}
