// Stands in for DivKit's font resolver (renamed object-graph type).
package core;

public class FontResolver {
}
