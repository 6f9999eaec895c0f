// Stands in for DivKit's renamed Dagger factory of the action handler.
package core;

import provider.Provider;
import android.view.ContextThemeWrapper;

public final class ActionHandlerFactory implements Provider<ActionHandler> {
	private final Provider<ContextThemeWrapper> context;
	private final Provider<ActionParser> parser;

	public ActionHandlerFactory(Provider<ContextThemeWrapper> context, Provider<ActionParser> parser) {
		this.context = context;
		this.parser = parser;
	}

	public ActionHandler get() {
		return new ActionHandler(context.get(), parser.get());
	}
}
