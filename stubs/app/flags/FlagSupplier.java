// Stand-in for an SDK's settings-value supplier interface.
package app.flags;

public interface FlagSupplier {
    Object getSettingsValue();
}
