// Stands in for DivKit's renamed Dagger factory of the tabs binder.
package binding;

import provider.Provider;

public final class TabsBinderFactory implements Provider<TabsBinder> {
	public TabsBinderFactory(Provider... dependencies) {
	}

	public TabsBinder get() {
		return new TabsBinder();
	}
}
