// Stands in for DivKit's item binder (renamed object-graph type).
package core;

public class ItemBinder {
}
