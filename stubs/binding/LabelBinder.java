// Stands in for DivKit's label binder (renamed object-graph type).
package binding;

public class LabelBinder {
}
