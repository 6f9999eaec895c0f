// Stands in for DivKit's renamed Dagger factory of the background loader.
package core;

import provider.Provider;

public final class BackgroundLoaderFactory implements Provider<BackgroundLoader> {
	public BackgroundLoaderFactory(Provider... dependencies) {
	}

	public BackgroundLoader get() {
		return new BackgroundLoader();
	}
}
