// Stands in for DivKit's renamed Dagger factory of the error collectors.
package errors;

import provider.Provider;

public final class ErrorCollectorsFactory implements Provider<ErrorCollectors> {

	public ErrorCollectors get() {
		return new ErrorCollectors();
	}

	public static final class InstanceHolder {
		public static final ErrorCollectorsFactory INSTANCE = new ErrorCollectorsFactory();
	}
}
