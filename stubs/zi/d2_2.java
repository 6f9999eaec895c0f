// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class d2_2 {
	public static final g_2 J = new g_2();

	public static final class g_2 {
	}
}
