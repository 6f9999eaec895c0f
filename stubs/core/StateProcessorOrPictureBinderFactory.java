// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (state processor, picture binder).
package core;

import provider.Provider;
import binding.PictureBinder;
import binding.StateStorage;

public final class StateProcessorOrPictureBinderFactory implements Provider {
	private final Object first;
	private final Object second;
	private final Object third;
	private final Object fourth;
	private final int kind;

	public StateProcessorOrPictureBinderFactory(Object first, Object second, Object third, Object fourth, int kind) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.fourth = fourth;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return new StateProcessor((StateStorage) ((Provider) fourth).get());
			default:
				return new PictureBinder();
		}
	}
}
