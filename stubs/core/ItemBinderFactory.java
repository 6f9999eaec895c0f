// Stands in for DivKit's renamed Dagger factory of the item binder.
package core;

import provider.Provider;

public final class ItemBinderFactory implements Provider<ItemBinder> {
	public ItemBinderFactory(Provider... dependencies) {
	}

	public ItemBinder get() {
		return new ItemBinder();
	}
}
