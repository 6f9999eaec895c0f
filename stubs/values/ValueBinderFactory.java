// Stands in for DivKit's renamed Dagger factory of the value binder.
package values;

import provider.Provider;

public final class ValueBinderFactory implements Provider<ValueBinder> {
	public ValueBinderFactory(Provider... dependencies) {
	}

	public ValueBinder get() {
		return new ValueBinder();
	}
}
