// Stands in for DivKit's animated picture binder (renamed object-graph type).
package binding;

public class AnimatedPictureBinder {
}
