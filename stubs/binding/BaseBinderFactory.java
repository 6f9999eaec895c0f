// Stands in for DivKit's renamed Dagger factory of the base binder.
package binding;

import provider.Provider;

public final class BaseBinderFactory implements Provider<BaseBinder> {
	public BaseBinderFactory(Provider... dependencies) {
	}

	public BaseBinder get() {
		return new BaseBinder();
	}
}
