// Stands in for Dagger's DelegateFactory: forwards to the provider assigned later.
package inject;

import provider.Provider;

public final class DelegateProvider<T> implements Provider<T> {
	public Provider<T> delegate;

	public T get() {
		if (delegate == null) {
			throw new IllegalStateException();
		}
		return delegate.get();
	}
}
