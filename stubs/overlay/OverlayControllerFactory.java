// Stands in for DivKit's renamed Dagger factory of the overlay controller.
package overlay;

import provider.Provider;

public final class OverlayControllerFactory implements Provider<OverlayController> {
	public OverlayControllerFactory(Provider... dependencies) {
	}

	public OverlayController get() {
		return new OverlayController();
	}
}
