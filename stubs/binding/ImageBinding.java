// Stands in for DivKit's image binding (renamed object-graph type).
package binding;

public class ImageBinding {
}
