// Stands in for DivKit's renamed Dagger factory of the list binder.
package list;

import provider.Provider;

public final class ListBinderFactory implements Provider<ListBinder> {
	public ListBinderFactory(Provider... dependencies) {
	}

	public ListBinder get() {
		return new ListBinder();
	}
}
