// Stands in for an AdMob internal callback (renamed, not served here) told that an engine failed to load.
package hc;

public interface a30 {
    void zza();
}
