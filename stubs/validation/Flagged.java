// Stands in for DivKit's value validator (renamed); the tree's validators/rules/ii names point here.
package validation;

public interface Flagged<T> {
    boolean validate(T value);
}
