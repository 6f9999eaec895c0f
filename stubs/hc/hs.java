// Stands in for an AdMob JavaScript engine (renamed, not served here); f() marks it destroyable.
package hc;

public class hs {
    public boolean destroyable;

    public void f() {
        destroyable = true;
    }
}
