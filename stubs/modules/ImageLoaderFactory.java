// Stands in for DivKit's renamed Dagger factory of the image loader.
package modules;

import provider.Provider;
import image.ImageLoader;

public final class ImageLoaderFactory implements Provider<ImageLoader> {
	public ImageLoaderFactory(ScopeModule module) {
	}

	public ImageLoader get() {
		return new ImageLoader();
	}
}
