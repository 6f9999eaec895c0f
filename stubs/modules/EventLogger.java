// Stands in for DivKit's event logger (renamed object-graph type).
package modules;

public class EventLogger {
}
