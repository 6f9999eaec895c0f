// Stands in for DivKit's renamed Dagger factory of the carousel binder.
package binding;

import provider.Provider;

public final class CarouselBinderFactory implements Provider<CarouselBinder> {
	public CarouselBinderFactory(Provider... dependencies) {
	}

	public CarouselBinder get() {
		return new CarouselBinder();
	}
}
