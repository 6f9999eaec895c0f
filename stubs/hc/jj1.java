// Stands in for an AdMob internal event (renamed, not served here): its message, success flag and built report.
package hc;

public class jj1 {
    public String message;
    public boolean success;

    public void q(String message) {
        this.message = message;
    }

    public void W(boolean success) {
        this.success = success;
    }

    public Object h0() {
        return this;
    }
}
