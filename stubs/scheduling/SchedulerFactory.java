// Stands in for DivKit's renamed Dagger factory of the scheduler.
package scheduling;

import provider.Provider;

public final class SchedulerFactory implements Provider<Scheduler> {
	public SchedulerFactory(Provider... dependencies) {
	}

	public Scheduler get() {
		return new Scheduler();
	}
}
