// Stands in for DivKit's list validator (renamed); the tree's validators/rules/ii names point here.
package validation;

import java.util.List;

public interface Validatable<T> {
    boolean isValid(List<T> list);
}
