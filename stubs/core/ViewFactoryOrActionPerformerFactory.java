// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (view factory, action performer).
package core;

import provider.Provider;
import action.ActionPerformer;

public final class ViewFactoryOrActionPerformerFactory implements Provider {
	private final Object first;
	private final Object second;
	private final Object third;
	private final int kind;

	public ViewFactoryOrActionPerformerFactory(Object first, Object second, Object third, int kind) {
		this.first = first;
		this.second = second;
		this.third = third;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return new ViewFactory();
			default:
				return new ActionPerformer();
		}
	}
}
