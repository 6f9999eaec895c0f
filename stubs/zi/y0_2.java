// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class y0_2 {
	public static final d_2 D = new d_2();

	public static final class d_2 {
	}
}
