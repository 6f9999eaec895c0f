// Stands in for an AdMob internal callback (renamed, not served here): handed one value. No ad is
// loaded.
package app.ads;

public interface ParcelCallback {
    void accept(Object value);
}
