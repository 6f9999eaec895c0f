// Stands in for DivKit's renamed Dagger factory of the animated picture binder.
package binding;

import provider.Provider;

public final class AnimatedPictureBinderFactory implements Provider<AnimatedPictureBinder> {
	public AnimatedPictureBinderFactory(Provider... dependencies) {
	}

	public AnimatedPictureBinder get() {
		return new AnimatedPictureBinder();
	}
}
