// Stands in for one of DivKit's renamed schema classes; the rules read a static member of it only so it gets loaded.
package schema;

public class ListDefaults {
	public static final ListDefaults INSTANCE = new ListDefaults();
}
