// Stands in for DivKit's renamed Dagger factory of the report scheduler.
package component;

import provider.Provider;
import reporting.ReportScheduler;

public final class ReportSchedulerFactory implements Provider<ReportScheduler> {
	public ReportSchedulerFactory(Provider... dependencies) {
	}

	public ReportScheduler get() {
		return new ReportScheduler();
	}
}
