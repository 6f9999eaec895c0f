// Stands in for DivKit's renamed Dagger factory of the action parser.
package core;

import provider.Provider;

public final class ActionParserFactory implements Provider<ActionParser> {

	public ActionParser get() {
		return new ActionParser();
	}

	public static final class InstanceHolder {
		public static final ActionParserFactory INSTANCE = new ActionParserFactory();
	}
}
