// Stands in for an AdMob internal factory (renamed, not served here): keeps its input providers and gives itself.
package hc;

public final class x51 implements yd2 {
    public final yd2[] inputs;

    public x51(yd2 context, yd2 adSize, yd2 adUnitId, yd2 first, yd2 second, yd2 third, yd2 fourth, yd2 fifth, yd2 sixth) {
        this.inputs = new yd2[]{context, adSize, adUnitId, first, second, third, fourth, fifth, sixth};
    }

    @Override
    public Object b() {
        return this;
    }
}
