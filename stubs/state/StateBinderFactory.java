// Stands in for DivKit's renamed Dagger factory of the state binder.
package state;

import provider.Provider;

public final class StateBinderFactory implements Provider<StateBinder> {
	public StateBinderFactory(Provider... dependencies) {
	}

	public StateBinder get() {
		return new StateBinder();
	}
}
