// Stands in for DivKit's renamed Dagger factory of the stats clock.
package stats;

import provider.Provider;

public final class StatsClockFactory implements Provider<StatsClock> {

	public StatsClock get() {
		return new StatsClock();
	}

	public static final class InstanceHolder {
		public static final StatsClockFactory INSTANCE = new StatsClockFactory();
	}
}
