// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (executor, custom adapter).
package modules;

import provider.Provider;

public final class ExecutorOrCustomAdapterFactory implements Provider {
	private final Object first;
	private final int kind;

	public ExecutorOrCustomAdapterFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return new CustomAdapter();
			default:
				return ((ComponentModule) first).executorService;
		}
	}
}
