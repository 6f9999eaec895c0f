// Stands in for an AdMob internal (renamed, not served here) built from a configuration. No ad is
// loaded.
package app.ads.util;

public class ConfigInfo {
    public final Object config;

    public ConfigInfo(Object config) {
        this.config = config;
    }
}
