// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class p0_2 {
	public static final j_2 N = new j_2();
}
