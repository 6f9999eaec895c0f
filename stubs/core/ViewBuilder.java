// Stands in for DivKit's view builder (renamed object-graph type); keeps what it is built from.
package core;

public class ViewBuilder {
	public final ItemBinder itemBinder;

	public ViewBuilder(ItemBinder itemBinder) {
		this.itemBinder = itemBinder;
	}
}
