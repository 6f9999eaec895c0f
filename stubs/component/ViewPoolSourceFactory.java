// Stands in for DivKit's renamed Dagger factory of the view pool source.
package component;

import provider.Provider;
import pool.ViewPoolSource;

public final class ViewPoolSourceFactory implements Provider<ViewPoolSource> {
	public ViewPoolSourceFactory(Provider... dependencies) {
	}

	public ViewPoolSource get() {
		return new ViewPoolSource();
	}
}
