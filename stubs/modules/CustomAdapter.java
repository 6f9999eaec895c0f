// Stands in for DivKit's custom adapter (renamed object-graph type).
package modules;

public class CustomAdapter {
}
