// Stands in for DivKit's renamed Dagger factory of the gesture flag.
package modules;

import provider.Provider;

public final class GestureFlagFactory implements Provider<Boolean> {
	public GestureFlagFactory(ScopeModule module) {
	}

	public Boolean get() {
		return false;
	}
}
