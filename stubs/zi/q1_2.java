// Stands in for one of DivKit's schema classes (obfuscated name); the app.dialogs dispatchers read a static member of it only so it gets loaded.
package zi;

public class q1_2 {
	public static final q1_2 e_4 = new q1_2();
}
