// Stands in for an AdMob internal factory (renamed, not served here): gives what its input provider gives.
package hc;

public final class lb0 implements yd2 {
    public final yd2 a;
    public final int kind;

    public lb0(yd2 input, int kind) {
        this.a = input;
        this.kind = kind;
    }

    @Override
    public Object b() {
        return a.b();
    }
}
