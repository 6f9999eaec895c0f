package prefs;

import android.content.SharedPreferences;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;

/**
 * The settings the vault keeps in the app's preferences: the launcher icon, the unhide location
 * and the hidden-file counts of the main screen.
 */
public final class PreferenceStore {
    public static final String ICON_ID = "pref_icon_id";
    public static final String UNHIDE_LOCATION = "pref_unhide_location";

    private SharedPreferences preferences() {
        return App.getPreferences();
    }

    // The first launcher alias (ONE) is the one the manifest enables.
    public int getIconId() {
        return preferences().getInt(ICON_ID, R.drawable.ic_icon_1);
    }

    public void setIconId(int iconId) {
        preferences().edit().putInt(ICON_ID, iconId).apply();
    }

    public UnhideLocation getUnhideLocation() {
        return UnhideLocation.valueOf(preferences().getString(UNHIDE_LOCATION, UnhideLocation.ASK_EVERY_TIME.name()));
    }

    public void setUnhideLocation(UnhideLocation location) {
        preferences().edit().putString(UNHIDE_LOCATION, location.name()).apply();
    }

    public void putInt(String key, int value) {
        preferences().edit().putInt(key, value).apply();
    }
}
