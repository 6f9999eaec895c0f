// Stands in for an AdMob internal (renamed, not served here) holding a shared provider h, which gives nothing.
package hc;

public final class ul1 {
    public static final yd2 h = new rd2(null);
}
