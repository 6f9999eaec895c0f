// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (stats sink, custom creator).
package modules;

import provider.Provider;
import stats.StatsSink;

public final class StatsSinkOrCustomCreatorFactory implements Provider {
	private final Object first;
	private final int kind;

	public StatsSinkOrCustomCreatorFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return new CustomViewCreator();
			default:
				return new StatsSink();
		}
	}
}
