// Stands in for DivKit's carousel binder (renamed object-graph type).
package binding;

public class CarouselBinder {
}
