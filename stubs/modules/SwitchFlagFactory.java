// Stands in for DivKit's renamed Dagger factory of the switch flag.
package modules;

import provider.Provider;

public final class SwitchFlagFactory implements Provider<Boolean> {
	public SwitchFlagFactory(ScopeModule module) {
	}

	public Boolean get() {
		return false;
	}
}
