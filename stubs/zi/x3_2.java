// Stands in for one of DivKit's schema classes (obfuscated name); the app.dialogs dispatchers read a static member of it only so it gets loaded.
package zi;

public class x3_2 {
	public static final expressions.ConstantExpression<Boolean> e = new expressions.ConstantExpression<>(Boolean.TRUE);
}
