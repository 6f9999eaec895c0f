// Stands in for an AdMob internal factory (renamed, not served here): keeps its input providers and gives itself.
package hc;

public final class gf1 implements yd2 {
    public final yd2[] inputs;

    public gf1(yd2 context, yd2 first, yd2 second, yd2 third, yd2 fourth, yd2 fifth) {
        this.inputs = new yd2[]{context, first, second, third, fourth, fifth};
    }

    @Override
    public Object b() {
        return this;
    }
}
