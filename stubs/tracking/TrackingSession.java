// Stands in for DivKit's tracking session (renamed object-graph type).
package tracking;

public class TrackingSession {
}
