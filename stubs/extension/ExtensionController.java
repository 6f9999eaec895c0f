// Stands in for DivKit's extension controller (renamed object-graph type).
package extension;

public class ExtensionController {
}
