// Stands in for one of DivKit's schema classes (obfuscated name); the app.dialogs dispatchers read a static member of it only so it gets loaded.
package zi;

public class h_2 {
	public static final b_2 e = new b_2();

	public static final class b_2 {
	}
}
