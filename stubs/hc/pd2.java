// Stands in for an AdMob internal caching provider (renamed, not served here): asks the wrapped provider once.
package hc;

public final class pd2 implements yd2 {
    public final yd2 a;
    public Object value;
    public boolean done;

    private pd2(yd2 provider) {
        this.a = provider;
    }

    public static yd2 b(yd2 provider) {
        return provider instanceof pd2 ? provider : new pd2(provider);
    }

    @Override
    public synchronized Object b() {
        if (!done) {
            value = a.b();
            done = true;
        }
        return value;
    }
}
