// Stands in for DivKit's renamed Dagger factory of the view pool.
package component;

import provider.Provider;
import pool.ViewPool;

public final class ViewPoolFactory implements Provider<ViewPool> {
	public ViewPoolFactory(Provider... dependencies) {
	}

	public ViewPool get() {
		return new ViewPool();
	}
}
