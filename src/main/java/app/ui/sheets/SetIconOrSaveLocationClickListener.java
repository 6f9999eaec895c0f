package app.ui.sheets;

import android.content.ComponentName;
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

/**
 * One listener for two sheets. Type 0 applies the icon chosen in AppIconConfirmSheet, and any
 * other type opens the save location sheet. target must match the type or the cast fails.
 */
public final class SetIconOrSaveLocationClickListener implements View.OnClickListener {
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
            AppSettings appSettings = AppSettings.INSTANCE;
            PreferenceStore prefs = AppSettings.prefs;
            prefs.setIconId(appIconConfirmSheet.iconId);
            int i = appIconConfirmSheet.iconId;
            prefs.setIconId(i);
            // Every alias in AppIcons is updated on each click, so only the alias whose drawable
            // equals iconId stays enabled.
            for (Map.Entry entry : AppIcons.icons.entrySet()) {
                // 1 enables the launcher alias of the chosen icon, 2 disables every other alias.
                int state = (i == ((Number) entry.getValue()).intValue()) ? 1 : 2;
                Log.i("AppIconConfirmSheet", "setIconId: Application ID: " + "com.solvobex.calculator.photo.vault");
                // The final 1 is PackageManager.DONT_KILL_APP, so the app keeps running while
                // aliases change. Each component name is the package name, a dot, and the map key.
                appIconConfirmSheet.requireContext().getPackageManager().setComponentEnabledSetting(new ComponentName("com.solvobex.calculator.photo.vault", "com.solvobex.calculator.photo.vault." + ((String) entry.getKey())), state, 1);
            }
                return;
            default:
            SettingsFragment settingsFragment = (SettingsFragment) target;
            int companion = SettingsFragment.Companion;
            ArgChecker.checkParameter(settingsFragment, "this$0");
            DialogFragment saveLocationSheet = settingsFragment.saveLocationSheet;
            FragmentManager fragmentManager = settingsFragment.getParentFragmentManager();
            // Throws NullPointerException if the settings fragment has no save location sheet.
            Objects.requireNonNull(saveLocationSheet);
            saveLocationSheet.show(fragmentManager, "SaveLocationConfirmationSheet");
                 return;
        }
    }
}
