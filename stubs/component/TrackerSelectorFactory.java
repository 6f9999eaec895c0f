// Stands in for DivKit's renamed Dagger factory of the tracker selector.
package component;

import provider.Provider;
import tracking.TrackerSelector;

public final class TrackerSelectorFactory implements Provider<TrackerSelector> {
	public TrackerSelectorFactory(Provider... dependencies) {
	}

	public TrackerSelector get() {
		return new TrackerSelector();
	}
}
