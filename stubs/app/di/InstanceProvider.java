// Stands in for a renamed Dagger factory (not served here): provides an instance.
package app.di;

public interface InstanceProvider {
    Object provide();
}
