// Stands in for an AdMob internal instance provider (renamed, not served here): gives the instance it was built with.
package hc;

public final class rd2 implements yd2 {
    public final Object a;

    public rd2(Object instance) {
        this.a = instance;
    }

    @Override
    public Object b() {
        return a;
    }
}
