// Stands in for DivKit's renamed Dagger factory of the view tracker.
package tracking;

import provider.Provider;

public final class ViewTrackerFactory implements Provider<ViewTracker> {
	public ViewTrackerFactory(Provider... dependencies) {
	}

	public ViewTracker get() {
		return new ViewTracker();
	}
}
