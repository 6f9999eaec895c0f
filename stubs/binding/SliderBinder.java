// Stands in for DivKit's slider binder (renamed object-graph type).
package binding;

public class SliderBinder {
}
