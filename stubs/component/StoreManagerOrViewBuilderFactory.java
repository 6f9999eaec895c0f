// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (store manager, view builder).
package component;

import provider.Provider;
import core.ItemBinder;
import core.ViewBuilder;
import storage.StoreManager;

public final class StoreManagerOrViewBuilderFactory implements Provider {
	private final Object first;
	private final Object second;
	private final int kind;

	public StoreManagerOrViewBuilderFactory(Object first, Object second, int kind) {
		this.first = first;
		this.second = second;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return new StoreManager();
			default:
				return new ViewBuilder((ItemBinder) ((Provider) second).get());
		}
	}
}
