// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (tracking flag, session).
package modules;

import provider.Provider;
import tracking.TrackingSession;

public final class TrackingFlagOrSessionFactory implements Provider {
	private final Object first;
	private final int kind;

	public TrackingFlagOrSessionFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return false;
			default:
				return new TrackingSession();
		}
	}
}
