// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class o2 {
	public static final f_2 M = new f_2();

	public static final class f_2 {
	}
}
