// Stands in for DivKit's view creator (renamed object-graph type).
package core;

public class ViewCreator {
}
