// Stands in for DivKit's renamed Dagger factories merged into one class: kind picks the binding (action listener, report client).
package modules;

import provider.Provider;
import reporting.ReportClient;

public final class ActionListenerOrReportClientFactory implements Provider {
	private final Object first;
	private final int kind;

	public ActionListenerOrReportClientFactory(Object first, int kind) {
		this.first = first;
		this.kind = kind;
	}

	public Object get() {
		switch (kind) {
			case 0:
				return new ActionListener();
			default:
				return new ReportClient();
		}
	}
}
