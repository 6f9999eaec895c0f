// Stands in for DivKit's view pool source (renamed object-graph type).
package pool;

public class ViewPoolSource {
}
