// Stands in for Dagger's DoubleCheck.provider (renamed, not served here).
package app.provider;

public final class Providers {

    private Providers() {
    }

    public static WrappedProvider wrap(ValueProvider provider) {
        return new WrappedProvider(provider);
    }
}
