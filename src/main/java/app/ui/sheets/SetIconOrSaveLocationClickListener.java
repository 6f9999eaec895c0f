/*
 * Click listener whose type chooses between two actions. Type 0 expects an AppIconConfirmSheet: it
 * saves the chosen icon ID and switches launcher aliases so that only the matching one is enabled.
 * Every other type expects a SettingsFragment and shows that fragment's saveLocationSheet. A
 * target of the wrong class for its type fails with ClassCastException.
 */
package app.ui.sheets;

import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;

import java.util.Map;
import java.util.Objects;

import checks.ArgChecker;

import prefs.PreferenceStore;

import settings.AppSettings;

public final class SetIconOrSaveLocationClickListener implements View.OnClickListener {
    /**
     * Held as Object so one listener class can serve both fragment kinds, and the cast happens per
     * branch.
     */
    private final Object target;
    private final int type;

    public SetIconOrSaveLocationClickListener(Fragment target, int type) {
        this.target = target;
        this.type = type;
    }

    @Override public final void onClick(View v) {
        switch (this.type) {
            case 0:
            AppIconConfirmSheet appIconConfirmSheet = (AppIconConfirmSheet) target;
            ArgChecker.checkParameter(appIconConfirmSheet, "this$0");
            PreferenceStore prefs = AppSettings.prefs;
            int iconId = appIconConfirmSheet.iconId;
            // The choice is saved before any alias changes.
            prefs.setIconId(iconId);
            // Example: with iconId equal to ic_icon_3, the entry THREE is enabled and ONE, TWO and
            // FOUR are disabled. Comparing the int with the boxed value unboxes it, so this
            // compares numbers.
            for (Map.Entry<String, Integer> entry : AppIcons.icons.entrySet()) {
                // The launcher alias of the chosen icon is enabled, every other alias disabled.
                int state = (iconId == entry.getValue()) ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
                Log.i("AppIconConfirmSheet", "setIconId: Application ID: " + "com.solvobex.calculator.photo.vault");
                // DONT_KILL_APP keeps the app running while aliases change. Each component name is
                // the package name, a dot, and the map key.
                appIconConfirmSheet.requireContext().getPackageManager().setComponentEnabledSetting(new ComponentName("com.solvobex.calculator.photo.vault", "com.solvobex.calculator.photo.vault." + entry.getKey()), state, PackageManager.DONT_KILL_APP);
            }
                return;
            default:
            // Every type other than 0 lands here.
            SettingsFragment settingsFragment = (SettingsFragment) target;
            ArgChecker.checkParameter(settingsFragment, "this$0");
            DialogFragment saveLocationSheet = settingsFragment.saveLocationSheet;
            FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
            // Throws NullPointerException if the settings fragment has no save-location sheet.
            Objects.requireNonNull(saveLocationSheet);
            saveLocationSheet.show(fragmentManager, "SaveLocationConfirmationSheet");
                 return;
        }
    }
}
