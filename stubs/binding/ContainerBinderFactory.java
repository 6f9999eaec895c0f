// Stands in for DivKit's renamed Dagger factory of the container binder.
package binding;

import provider.Provider;

public final class ContainerBinderFactory implements Provider<ContainerBinder> {
	public ContainerBinderFactory(Provider... dependencies) {
	}

	public ContainerBinder get() {
		return new ContainerBinder();
	}
}
