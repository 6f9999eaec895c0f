// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class g1_2 {
	public static final g1_2 i_3 = new g1_2();
}
