// Stands in for DivKit's renamed Dagger factory of the label binder.
package binding;

import provider.Provider;

public final class LabelBinderFactory implements Provider<LabelBinder> {
	public LabelBinderFactory(Provider... dependencies) {
	}

	public LabelBinder get() {
		return new LabelBinder();
	}
}
