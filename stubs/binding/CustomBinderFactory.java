// Stands in for DivKit's renamed Dagger factory of the custom binder.
package binding;

import provider.Provider;

public final class CustomBinderFactory implements Provider<CustomBinder> {
	public CustomBinderFactory(Provider... dependencies) {
	}

	public CustomBinder get() {
		return new CustomBinder();
	}
}
