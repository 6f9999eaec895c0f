// Stands in for DivKit's renamed Dagger factory of the pool listener.
package modules;

import provider.Provider;
import pool.ViewPool;

public final class PoolListenerFactory implements Provider<ViewPool.Listener> {
	public PoolListenerFactory(ScopeModule module) {
	}

	public ViewPool.Listener get() {
		return new ViewPool.Listener();
	}
}
