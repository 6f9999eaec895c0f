// Stands in for DivKit's renamed Dagger factory of the slider binder.
package binding;

import provider.Provider;

public final class SliderBinderFactory implements Provider<SliderBinder> {
	public SliderBinderFactory(Provider... dependencies) {
	}

	public SliderBinder get() {
		return new SliderBinder();
	}
}
