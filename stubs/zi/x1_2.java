// Stands in for one of DivKit's schema classes (obfuscated name); the app.dialogs dispatchers read a static member of it only so it gets loaded.
package zi;

public class x1_2 {
	public static final x1_2 c = new x1_2();
}
