// Stands in for DivKit's list binder (renamed object-graph type).
package list;

public class ListBinder {
}
