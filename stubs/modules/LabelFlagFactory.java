// Stands in for DivKit's renamed Dagger factory of the label flag.
package modules;

import provider.Provider;

public final class LabelFlagFactory implements Provider<Boolean> {
	public LabelFlagFactory(ScopeModule module) {
	}

	public Boolean get() {
		return false;
	}
}
