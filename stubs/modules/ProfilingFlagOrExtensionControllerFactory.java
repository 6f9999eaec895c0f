// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (profiling flag, extension controller).
package modules;

import provider.Provider;
import extension.ExtensionController;

public final class ProfilingFlagOrExtensionControllerFactory implements Provider {
	private final Object first;
	private final int kind;

	public ProfilingFlagOrExtensionControllerFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return false;
			default:
				return new ExtensionController();
		}
	}
}
