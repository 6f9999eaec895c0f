// Stands in for Dagger's InstanceFactory: hands out the instance it was given.
package inject;

import provider.Provider;

public final class InstanceProvider<T> implements Provider<T> {
	private final T instance;

	public InstanceProvider(T instance) {
		this.instance = instance;
	}

	public T get() {
		return instance;
	}
}
