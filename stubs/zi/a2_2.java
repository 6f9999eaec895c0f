// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class a2_2 {
	public static final a2_2 f_4 = new a2_2();
}
