// Stands in for DivKit's value validator under the obfuscated name the app.dialogs dispatchers keep (elsewhere validation.Flagged).
package ii;

public interface l_2<T> {
    boolean c(T value);
}
