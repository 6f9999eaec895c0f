// Stands in for DivKit's text layout cache (renamed object-graph type).
package text;

public class TextLayoutCache {
}
