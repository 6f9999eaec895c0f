// Stands in for DivKit's action listener (renamed object-graph type).
package modules;

public class ActionListener {
}
