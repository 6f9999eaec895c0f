// Stands in for an AdMob internal component builder interface (renamed, not served here) that
// ui.binding.ComponentBuilder implements: two modules in, the built component out.
package hc;

public interface yg0 {
    yg0 a(he1 module);

    yg0 b(cf1 module);

    km0 b0();
}
