// Stands in for DivKit's renamed Dagger factory of the error view.
package errors;

import provider.Provider;
import core.ErrorCounter;

public final class ErrorViewFactory implements Provider<ErrorView> {
	private final Provider<ErrorCollectors> errorCollectors;
	private final Provider<ErrorCounter> errorCounter;

	/**
	 * The flag provider is never read in this stub, whereas a Dagger factory passes each
	 * provider's value on.
	 */
	public ErrorViewFactory(Provider<ErrorCollectors> errorCollectors, Provider flag, Provider<ErrorCounter> errorCounter) {
		this.errorCollectors = errorCollectors;
		this.errorCounter = errorCounter;
	}

	public ErrorView get() {
		return new ErrorView(errorCollectors.get(), errorCounter.get());
	}
}
