// Stands in for DivKit's component module (renamed object-graph type).
package modules;

public class ComponentModule {
}
