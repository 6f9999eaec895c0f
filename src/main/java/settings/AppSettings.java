package settings;

import prefs.PreferenceStore;

/**
 * Holds the one PreferenceStore the settings sheets share.
 */
public final class AppSettings {
    public static final AppSettings INSTANCE = new AppSettings();
    public static final PreferenceStore prefs = new PreferenceStore();

    private AppSettings() {
    }
}
