// Stands in for DivKit's action handler (renamed object-graph type); keeps what it is built from.
package core;

import android.view.ContextThemeWrapper;

public class ActionHandler {
	public final ContextThemeWrapper context;
	public final ActionParser parser;

	public ActionHandler(ContextThemeWrapper context, ActionParser parser) {
		this.context = context;
		this.parser = parser;
	}
}
