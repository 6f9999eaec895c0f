// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class k_2 {
	public static final k_2 g_4 = new k_2();
}
