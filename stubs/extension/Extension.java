// Stands in for DivKit's extension (renamed object-graph type).
package extension;

public class Extension {
}
