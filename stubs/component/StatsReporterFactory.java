// Stands in for DivKit's renamed Dagger factory of the stats reporter.
package component;

import provider.Provider;
import stats.StatsReporter;

public final class StatsReporterFactory implements Provider<StatsReporter> {
	public StatsReporterFactory(Provider... dependencies) {
	}

	public StatsReporter get() {
		return new StatsReporter();
	}
}
