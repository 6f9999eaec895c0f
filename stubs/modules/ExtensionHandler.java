// Stands in for DivKit's extension handler (renamed object-graph type).
package modules;

public class ExtensionHandler {
}
