// Stands in for one of DivKit's renamed schema classes; the rules read a static member of it only so it gets loaded.
package schema;

public class DelaySpec {
	public static final Companion Companion = new Companion();

	public static final class Companion extends SpecCompanion {
	}
}
