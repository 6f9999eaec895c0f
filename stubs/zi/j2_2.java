// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class j2_2 {
	public static final h_2 S = new h_2();

	public static final class h_2 {
	}
}
