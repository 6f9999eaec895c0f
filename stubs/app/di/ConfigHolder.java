// Stands in for a renamed Dagger module (not served here) that holds a configuration.
package app.di;

public class ConfigHolder {
    public final Object config;

    public ConfigHolder(Object config) {
        this.config = config;
    }
}
