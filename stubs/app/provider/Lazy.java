// Stands in for a dependency-injection lazy value (Dagger's Lazy, renamed in Play Core).
package app.provider;

public interface Lazy {
    Object get();
}
