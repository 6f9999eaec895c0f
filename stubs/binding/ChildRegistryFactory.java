// Stands in for DivKit's renamed Dagger factory of the child registry.
package binding;

import provider.Provider;

public final class ChildRegistryFactory implements Provider<ChildRegistry> {

	public ChildRegistry get() {
		return new ChildRegistry();
	}

	public static final class InstanceHolder {
		public static final ChildRegistryFactory INSTANCE = new ChildRegistryFactory();
	}
}
