// Stands in for DivKit's renamed Dagger factory of the pool enabled.
package modules;

import provider.Provider;

public final class PoolEnabledFactory implements Provider<Boolean> {
	public PoolEnabledFactory(ScopeModule module) {
	}

	public Boolean get() {
		return false;
	}
}
