// Stands in for one of DivKit's schema classes (obfuscated name); the app.dialogs dispatchers read a static member of it only so it gets loaded.
package zi;

public class x_2 {
	public static final c_2 b_4 = new c_2();

	public static final class c_2 {
	}
}
