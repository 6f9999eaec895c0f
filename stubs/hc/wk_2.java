// Stands in for an AdMob internal flag (renamed, not served here); d is off unless a test sets it.
package hc;

public final class wk_2 {
    public static final wk_2 d = new wk_2();
    public Object value = Boolean.FALSE;

    public Object e() {
        return value;
    }
}
