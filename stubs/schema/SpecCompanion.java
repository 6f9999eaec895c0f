// Stands in for DivKit's renamed schema companion objects, the type the rules hold them as.
package schema;

public class SpecCompanion {
	public static final SpecCompanion INSTANCE = new SpecCompanion();
}
