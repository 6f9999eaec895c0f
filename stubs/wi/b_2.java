// Stands in for DivKit's Expression under the obfuscated name the app.dialogs dispatchers keep (elsewhere expressions.Evaluable): a constant value.
package wi;

public class b_2<T> {
    public final T value;

    public b_2(T value) {
        this.value = value;
    }
}
