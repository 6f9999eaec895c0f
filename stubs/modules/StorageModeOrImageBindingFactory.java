// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (storage mode, image binding).
package modules;

import provider.Provider;
import binding.ImageBinding;

public final class StorageModeOrImageBindingFactory implements Provider {
	private final Object first;
	private final int kind;

	public StorageModeOrImageBindingFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return false;
			default:
				return new ImageBinding();
		}
	}
}
