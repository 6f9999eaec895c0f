// Stands in for DivKit's renamed Dagger factory of the value controller.
package values;

import provider.Provider;

public final class ValueControllerFactory implements Provider<ValueController> {
	public ValueControllerFactory(Provider... dependencies) {
	}

	public ValueController get() {
		return new ValueController();
	}
}
