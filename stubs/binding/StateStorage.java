// Stands in for DivKit's state storage (renamed object-graph type); keeps what it is built from.
package binding;

import storage.StoreManager;

public class StateStorage {
	public final StoreManager storeManager;

	public StateStorage(StoreManager storeManager) {
		this.storeManager = storeManager;
	}
}
