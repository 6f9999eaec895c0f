// Stands in for DivKit's video binder (renamed object-graph type).
package binding;

public class VideoBinder {
}
