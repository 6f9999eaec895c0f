// Stands in for the Google Mobile Ads SDK's internal component (obfuscated hc.x80) that the tree's
// holders and builders are given; the app's code only passes it along, and ProviderGraph reads the
// providers it holds.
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
