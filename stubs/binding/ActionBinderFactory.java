// Stands in for DivKit's renamed Dagger factory of the action binder.
package binding;

import provider.Provider;

public final class ActionBinderFactory implements Provider<ActionBinder> {
	public ActionBinderFactory(Provider... dependencies) {
	}

	public ActionBinder get() {
		return new ActionBinder();
	}
}
