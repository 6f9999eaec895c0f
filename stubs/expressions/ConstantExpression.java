// Stands in for DivKit's constant Expression: a constant value.
package expressions;

public class ConstantExpression<T> extends Evaluable<T> {
    public final T value;

    public ConstantExpression(T value) {
        this.value = value;
    }
}
