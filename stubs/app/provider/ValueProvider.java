// Stands in for a renamed dependency-injection provider (Dagger's Provider inside Play Core and
// the ad SDK, not served here): hands out a value.
package app.provider;

public interface ValueProvider {
    Object get();
}
