// Stands in for DivKit's renamed Dagger factory of the grid binder.
package binding;

import provider.Provider;

public final class GridBinderFactory implements Provider<GridBinder> {
	public GridBinderFactory(Provider... dependencies) {
	}

	public GridBinder get() {
		return new GridBinder();
	}
}
