// Stands in for DivKit's renamed Dagger factory of the indicator binder.
package binding;

import provider.Provider;

public final class IndicatorBinderFactory implements Provider<IndicatorBinder> {
	public IndicatorBinderFactory(Provider... dependencies) {
	}

	public IndicatorBinder get() {
		return new IndicatorBinder();
	}
}
