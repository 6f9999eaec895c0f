// Stands in for one of DivKit's schema classes (obfuscated name); the app.dialogs dispatchers read a static member of it only so it gets loaded.
package zi;

public class l2_2 {
	public static final expressions.ConstantExpression<Double> h_3 = new expressions.ConstantExpression<>(1.0);
}
