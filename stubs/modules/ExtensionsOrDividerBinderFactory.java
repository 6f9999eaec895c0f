// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (extensions, divider binder).
package modules;

import provider.Provider;
import binding.DividerBinder;
import java.util.Collections;

public final class ExtensionsOrDividerBinderFactory implements Provider {
	private final Object first;
	private final int kind;

	public ExtensionsOrDividerBinderFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return Collections.emptyList();
			default:
				return new DividerBinder();
		}
	}
}
