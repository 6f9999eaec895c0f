// Stands in for an AdMob internal provider (renamed dependency-injection provider, not served here).
package hc;

public interface yd2 {
    // The value this provider gives.
    Object b();
}
