// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class a2_2 {
	public static final a2_2 f_4 = new a2_2();

	public static final class g_2 {
		public static final g_3 f_4 = new g_3();

		public static final class g_3 {
		}
	}
}
