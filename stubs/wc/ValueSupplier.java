// Stands in for a renamed supplier interface: the SDK level MediaUtils supplies.
package wc;

public interface ValueSupplier {
    Object getSdkLevel();
}
