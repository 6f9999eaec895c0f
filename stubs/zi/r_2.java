// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class r_2 {
	public static final l_2 i_3 = new l_2();

	public static final class l_2 {
	}
}
