// Stands in for DivKit's renamed Dagger factory of the scroll tracker.
package tracking;

import provider.Provider;

public final class ScrollTrackerFactory implements Provider<ScrollTracker> {
	public ScrollTrackerFactory(Provider... dependencies) {
	}

	public ScrollTracker get() {
		return new ScrollTracker();
	}
}
