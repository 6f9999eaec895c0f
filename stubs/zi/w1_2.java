// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

import expressions.Evaluable;

public class w1_2 {
	public static final Evaluable<Boolean> e = new Evaluable<>();
}
