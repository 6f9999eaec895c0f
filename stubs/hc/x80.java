// Stands in for an AdMob internal component (renamed, not served here): the providers a graph is built from.
package hc;

public class x80 {
    public yd2 o = new rd2(null);
    public yd2 F0 = new rd2(null);
    public yd2 p = new rd2(null);
    public yd2 V = new rd2(null);
    public yd2 i = new rd2(null);
    public yd2 W = new rd2(null);
    public yd2 a0_3 = new rd2(null);
}
