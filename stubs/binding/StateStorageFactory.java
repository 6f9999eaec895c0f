// Stands in for DivKit's renamed Dagger factory of the state storage.
package binding;

import provider.Provider;
import storage.StoreManager;

public final class StateStorageFactory implements Provider<StateStorage> {
	private final Provider<StoreManager> storeManager;

	public StateStorageFactory(Provider<StoreManager> storeManager, Provider flag, Provider mode) {
		this.storeManager = storeManager;
	}

	public StateStorage get() {
		return new StateStorage(storeManager.get());
	}
}
