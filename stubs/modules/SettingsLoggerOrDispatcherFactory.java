// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (settings logger, dispatcher).
package modules;

import provider.Provider;
import binding.ActionDispatcher;
import stats.StatsSettings;

public final class SettingsLoggerOrDispatcherFactory implements Provider {
	private final Object first;
	private final int kind;

	public SettingsLoggerOrDispatcherFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return ((ScopeModule) first).eventLogger;
			case 1:
				return new StatsSettings();
			default:
				return new ActionDispatcher();
		}
	}
}
