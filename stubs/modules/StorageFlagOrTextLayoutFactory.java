// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (storage flag, text layout).
package modules;

import provider.Provider;
import text.TextLayoutCache;

public final class StorageFlagOrTextLayoutFactory implements Provider {
	private final Object first;
	private final int kind;

	public StorageFlagOrTextLayoutFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return false;
			default:
				return new TextLayoutCache();
		}
	}
}
