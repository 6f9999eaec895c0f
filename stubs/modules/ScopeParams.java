// Stands in for DivKit's scope params (renamed object-graph type).
package modules;

public class ScopeParams {
}
