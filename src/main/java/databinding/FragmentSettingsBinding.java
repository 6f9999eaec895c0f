/*
 * Inflates the settings layout and finds every row and switch once, so the settings screen sets
 * listeners and states through fields. Five rows have a matching switch; the rest, from change
 * password to rate, are rows only.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.solvobex.calculator.photo.vault.R;

/**
 * The settings screen's views: each row and the switch it holds.
 */
public final class FragmentSettingsBinding {
    public final ScrollView root;
    public final View hapticRow;
    public final SwitchMaterial hapticSwitch;
    public final View darkModeRow;
    public final SwitchMaterial darkModeSwitch;
    public final View intruderSelfieRow;
    public final SwitchMaterial intruderSelfieSwitch;
    public final View uninstallProtectionRow;
    public final SwitchMaterial uninstallProtectionSwitch;
    public final View permissionRow;
    public final SwitchMaterial permissionSwitch;
    public final View changePasswordRow;
    public final View securityQuestionRow;
    public final View forgotPasswordRow;
    public final View changeIconRow;
    public final View saveLocationRow;
    public final View premiumRow;
    public final View rateRow;

    /**
     * Private; inflate is the way to get one.
     */
    private FragmentSettingsBinding(ScrollView root) {
        this.root = root;
        // Each row and its switch are looked up separately, and the binding links nothing, so
        // tapping a row toggles its switch only if the caller wires that.
        this.hapticRow = root.findViewById(R.id.row_haptic);
        this.hapticSwitch = root.findViewById(R.id.switch_haptic);
        this.darkModeRow = root.findViewById(R.id.row_dark_mode);
        this.darkModeSwitch = root.findViewById(R.id.switch_dark_mode);
        this.intruderSelfieRow = root.findViewById(R.id.row_intruder_selfie);
        this.intruderSelfieSwitch = root.findViewById(R.id.switch_intruder_selfie);
        this.uninstallProtectionRow = root.findViewById(R.id.row_uninstall_protection);
        this.uninstallProtectionSwitch = root.findViewById(R.id.switch_uninstall_protection);
        this.permissionRow = root.findViewById(R.id.row_permission);
        this.permissionSwitch = root.findViewById(R.id.switch_permission);
        this.changePasswordRow = root.findViewById(R.id.row_change_password);
        this.securityQuestionRow = root.findViewById(R.id.row_security_question);
        this.forgotPasswordRow = root.findViewById(R.id.row_forgot_password);
        this.changeIconRow = root.findViewById(R.id.row_change_icon);
        this.saveLocationRow = root.findViewById(R.id.row_save_location);
        this.premiumRow = root.findViewById(R.id.row_premium);
        this.rateRow = root.findViewById(R.id.row_rate);
    }

    public static FragmentSettingsBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        // The parent supplies layout parameters but the root is not attached, so the caller must
        // add it; the root must be a ScrollView or the cast throws.
        return new FragmentSettingsBinding((ScrollView) inflater.inflate(R.layout.fragment_settings, parent, false));
    }
}
