// Stands in for DivKit's image loader (renamed object-graph type).
package image;

public class ImageLoader {
}
