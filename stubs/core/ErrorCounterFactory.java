// Stands in for DivKit's renamed Dagger factory of the error counter.
package core;

import provider.Provider;

public final class ErrorCounterFactory implements Provider<ErrorCounter> {

	public ErrorCounter get() {
		return new ErrorCounter();
	}

	public static final class InstanceHolder {
		public static final ErrorCounterFactory INSTANCE = new ErrorCounterFactory();
	}
}
