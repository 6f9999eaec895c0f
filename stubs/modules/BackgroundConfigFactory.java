// Stands in for DivKit's renamed Dagger factory of the background config.
package modules;

import provider.Provider;

public final class BackgroundConfigFactory implements Provider<BackgroundConfig> {
	public BackgroundConfigFactory(ScopeModule module) {
	}

	public BackgroundConfig get() {
		return new BackgroundConfig();
	}
}
