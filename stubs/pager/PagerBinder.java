// Stands in for DivKit's pager binder (renamed object-graph type).
package pager;

public class PagerBinder {
}
