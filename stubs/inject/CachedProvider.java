// Stands in for Dagger's DoubleCheck: creates its binding on the first get() and keeps it.
package inject;

import provider.Provider;

public final class CachedProvider<T> implements Provider<T> {
	private final Provider<T> provider;
	private T instance;
	private boolean created;

	public CachedProvider(Provider<T> provider) {
		this.provider = provider;
	}

	public synchronized T get() {
		if (!created) {
			instance = provider.get();
			created = true;
		}
		return instance;
	}
}
