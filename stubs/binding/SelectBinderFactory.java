// Stands in for DivKit's renamed Dagger factory of the select binder.
package binding;

import provider.Provider;

public final class SelectBinderFactory implements Provider<SelectBinder> {
	public SelectBinderFactory(Provider... dependencies) {
	}

	public SelectBinder get() {
		return new SelectBinder();
	}
}
