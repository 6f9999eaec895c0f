// Stands in for a renamed name-check callback and its companion.
package naming;

public interface NameChecker {
    Companion Companion = new Companion();

    boolean isNameValid(String name);

    final class Companion {
    }
}
