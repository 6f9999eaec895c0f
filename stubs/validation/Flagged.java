// Stands in for DivKit's value validator (renamed).
package validation;

public interface Flagged<T> {
    boolean validate(T value);
}
