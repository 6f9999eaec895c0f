// Stands in for DivKit's list validator under the obfuscated name the app.dialogs dispatchers keep (elsewhere validation.Validatable).
package ii;

import java.util.List;

public interface f_2<T> {
    boolean isValid(List<T> list);
}
