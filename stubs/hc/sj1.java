// Stands in for an AdMob internal event reporter (renamed, not served here); keeps the last report.
package hc;

public class sj1 {
    public Object last;

    public void b(Object report) {
        this.last = report;
    }
}
