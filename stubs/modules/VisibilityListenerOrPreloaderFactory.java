// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (visibility listener, preloader).
package modules;

import provider.Provider;
import core.ImagePreloader;

public final class VisibilityListenerOrPreloaderFactory implements Provider {
	private final Object first;
	private final int kind;

	public VisibilityListenerOrPreloaderFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return new VisibilityListener();
			default:
				return new ImagePreloader();
		}
	}
}
