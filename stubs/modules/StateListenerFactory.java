// Stands in for DivKit's renamed Dagger factory of the state listener.
package modules;

import provider.Provider;

public final class StateListenerFactory implements Provider<StateListener> {
	public StateListenerFactory(ScopeModule module) {
	}

	public StateListener get() {
		return new StateListener();
	}
}
