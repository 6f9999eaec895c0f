// Stands in for DivKit's renamed Dagger factory of the input flag.
package modules;

import provider.Provider;

public final class InputFlagFactory implements Provider<Boolean> {
	public InputFlagFactory(ScopeModule module) {
	}

	public Boolean get() {
		return false;
	}
}
