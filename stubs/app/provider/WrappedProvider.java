// Stands in for Dagger's DoubleCheck (renamed, not served here): asks its provider once and keeps
// the value.
package app.provider;

public final class WrappedProvider implements ValueProvider {
    public final ValueProvider provider;
    public Object value;
    public boolean resolved;

    public WrappedProvider(ValueProvider provider) {
        this.provider = provider;
    }

    @Override
    public synchronized Object get() {
        if (!resolved) {
            value = provider.get();
            resolved = true;
        }
        return value;
    }
}
