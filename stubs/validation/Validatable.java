// Stands in for DivKit's list validator (renamed).
package validation;

import java.util.List;

public interface Validatable<T> {
    boolean isValid(List<T> list);
}
