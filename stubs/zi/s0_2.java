// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class s0_2 {
	public static final b_2 e = new b_2();

	public static final class b_2 {
	}
}
