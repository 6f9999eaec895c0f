// Stands in for DivKit's host view (renamed object-graph type).
package core;

public class HostView {
}
