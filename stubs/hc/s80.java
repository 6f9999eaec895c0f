// Stands in for the AdMob internal component implementation (renamed, not served here) that
// ComponentBuilder.b0() builds from its modules; it keeps the parent component and loads no ad.
package hc;

public final class s80 implements km0 {
    public final x80 parent;

    public s80(x80 parent, wc0 first, gm0 second, wj_2 third, f62 fourth, ps fifth, l10 sixth, zj0 seventh, bh0 eighth,
            v.c_2 ninth, Object tenth, cf1 eleventh, he1 twelfth) {
        this.parent = parent;
    }
}
