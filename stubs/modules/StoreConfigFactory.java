// Stands in for DivKit's renamed Dagger factory of the store config.
package modules;

import provider.Provider;
import storage.StoreConfig;

public final class StoreConfigFactory implements Provider<StoreConfig> {
	public StoreConfigFactory(ComponentModule module) {
	}

	public StoreConfig get() {
		return new StoreConfig();
	}
}
