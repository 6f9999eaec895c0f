// Stands in for one of DivKit's renamed schema classes; the rules read a static member of it only so it gets loaded.
package schema;

public class ChoiceSchema {
	public static final Defaults DEFAULTS = new Defaults();
}
