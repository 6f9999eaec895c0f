// Stands in for DivKit's renamed Dagger factory of the state controller.
package core;

import provider.Provider;

public final class StateControllerFactory implements Provider<StateController> {
	private final Provider<StateProcessor> processor;

	public StateControllerFactory(StateStoreFactory stateStore, Provider<StateProcessor> processor) {
		this.processor = processor;
	}

	public StateController get() {
		return new StateController(processor.get());
	}
}
