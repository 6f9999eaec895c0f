// Stands in for DivKit's renamed Dagger factory of the overlay registry.
package overlay;

import provider.Provider;

public final class OverlayRegistryFactory implements Provider<OverlayRegistry> {

	public OverlayRegistry get() {
		return new OverlayRegistry();
	}

	public static final class InstanceHolder {
		public static final OverlayRegistryFactory INSTANCE = new OverlayRegistryFactory();
	}
}
