// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class e2_2 {
	public static final j_2 J = new j_2();
}
