// Stands in for an AdMob internal engine holder (renamed, not served here): its lock a, state h and reporter e.
package hc;

public class is {
    public final Object a = new Object();
    public int h;
    public sj1 e;
}
