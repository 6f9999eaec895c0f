// Stands in for one of DivKit's renamed schema classes; the rules read a static member of it only so it gets loaded.
package schema;

import expressions.Evaluable;

public class ScaleSchema {
	public static final Evaluable<Double> SCALE = new Evaluable<>();
}
