// Stands in for one of DivKit's renamed schema classes; the rules read a static member of it only so it gets loaded.
package schema;

import expressions.Evaluable;

public class FlagSpec {
	public static final Evaluable<Boolean> DEFAULT_VALUE = new Evaluable<>();
}
