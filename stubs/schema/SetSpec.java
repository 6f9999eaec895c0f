// Stands in for one of DivKit's renamed schema classes; the rules read a static member of it only so it gets loaded.
package schema;

public class SetSpec {
	public static final SetSpec INSTANCE = new SetSpec();

	public static final class Entry {
		public static final Entry INSTANCE = new Entry();
	}
}
