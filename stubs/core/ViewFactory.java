// Stands in for DivKit's view factory (renamed object-graph type).
package core;

public class ViewFactory {
}
