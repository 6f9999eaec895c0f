// Stands in for DivKit's font provider (renamed object-graph type).
package font;

public class FontProvider {
}
