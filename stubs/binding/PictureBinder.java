// Stands in for DivKit's picture binder (renamed object-graph type).
package binding;

public class PictureBinder {
}
