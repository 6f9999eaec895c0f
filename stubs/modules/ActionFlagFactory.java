// Stands in for DivKit's renamed Dagger factory of the action flag.
package modules;

import provider.Provider;

public final class ActionFlagFactory implements Provider<Boolean> {
	public ActionFlagFactory(ScopeModule module) {
	}

	public Boolean get() {
		return false;
	}
}
