// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (stats config, feature switch).
package modules;

import provider.Provider;
import core.FeatureSwitch;
import stats.StatsConfig;

public final class StatsConfigOrFeatureSwitchFactory implements Provider {
	private final Object first;
	private final int kind;

	public StatsConfigOrFeatureSwitchFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return new StatsConfig();
			default:
				return new FeatureSwitch();
		}
	}
}
