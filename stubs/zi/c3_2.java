// Stands in for one of DivKit's schema classes (obfuscated name); the app.dialogs dispatchers read a static member of it only so it gets loaded.
package zi;

public class c3_2 {
	public static final h_2 R = new h_2();

	public static final class h_2 {
	}
}
