// Stands in for DivKit's renamed Dagger factory of the input binder.
package binding;

import provider.Provider;

public final class InputBinderFactory implements Provider<InputBinder> {
	public InputBinderFactory(Provider... dependencies) {
	}

	public InputBinder get() {
		return new InputBinder();
	}
}
