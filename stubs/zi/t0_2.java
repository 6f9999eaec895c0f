// Stands in for one of DivKit's schema classes (obfuscated name); the app.dialogs dispatchers read a static member of it only so it gets loaded.
package zi;

public class t0_2 {
	public static final f_2 e_4 = new f_2();

	public static final class f_2 {
	}
}
