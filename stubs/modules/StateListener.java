// Stands in for DivKit's state listener (renamed object-graph type).
package modules;

public class StateListener {
}
