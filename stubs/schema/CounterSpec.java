// Stands in for one of DivKit's renamed schema classes; the rules read a static member of it only so it gets loaded.
package schema;

import expressions.Evaluable;

public class CounterSpec {
	public static final Evaluable<Long> DEFAULT_VALUE = new Evaluable<>();
}
