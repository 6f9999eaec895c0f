// Stands in for DivKit's renamed Dagger factory of the video binder.
package binding;

import provider.Provider;

public final class VideoBinderFactory implements Provider<VideoBinder> {
	public VideoBinderFactory(Provider... dependencies) {
	}

	public VideoBinder get() {
		return new VideoBinder();
	}
}
