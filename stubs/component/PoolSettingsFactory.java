// Stands in for DivKit's renamed Dagger factory of the pool settings.
package component;

import provider.Provider;
import pool.PoolSettings;

public final class PoolSettingsFactory implements Provider<PoolSettings> {
	public PoolSettingsFactory(Provider... dependencies) {
	}

	public PoolSettings get() {
		return new PoolSettings();
	}
}
