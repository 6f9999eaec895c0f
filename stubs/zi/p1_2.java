// Stands in for one of DivKit's schema classes (obfuscated name); TypedDispatcher reads a static member of it only so it gets loaded.
package zi;

public class p1_2 {
	public static final p1_2 e = new p1_2();
}
