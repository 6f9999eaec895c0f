/*
 * Runs the settings screen. onCreate registers the device-admin result launcher and installs a
 * shared storage-permission requester and listener in PermissionState. onViewCreated binds three
 * switches directly to SharedPreferences keys, attaches a listener class with an int kind to each
 * row, and sets the uninstall-protection and permission switches from the live system state.
 * toggleUninstallProtection and canChangeIcon are public so that code outside the class can call
 * them. isUninstallProtectionEnabled asks DevicePolicyManager each time instead of keeping a
 * cached flag.
 */
package com.solvobex.calculator.photo.vault.ui.fragments;

import android.Manifest;
import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.UninstallProtectionReceiver;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.zipoapps.permissions.MultiplePermissionsRequester;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import app.callbacks.CallbackAdapter;
import app.ui.sheets.ChangeAppIconSheet;
import app.ui.sheets.ForgotPasswordSheet;
import app.ui.sheets.LocationChoiceSheet;
import app.ui.sheets.PremiumFeatureSheet;
import app.ui.listeners.MinusClickListener;
import app.ui.listeners.DigitClickListener;
import app.ui.listeners.EqualClickListener;
import app.ui.listeners.InfoOrSheetClickListener;
import app.ui.listeners.BackOrToggleClickListener;
import app.ui.listeners.IntruderOptionClickListener;
import app.ui.listeners.MenuActionClickListener;
import app.ui.listeners.MultiplyOrDeleteClickListener;
import app.ui.listeners.PlusClickListener;
import app.ui.listeners.ShareOrSheetClickListener;
import app.ui.sheets.SetIconOrSaveLocationClickListener;
import app.vault.permissions.DeniedCallback;
import app.vault.permissions.GrantedCallback;
import app.vault.permissions.PermissionState;
import app.vault.permissions.RationaleDialog;
import app.vault.permissions.SettingsDialog;
import callbacks.FragmentCallback;
import databinding.FragmentSettingsBinding;
import premium.PremiumManager;

/**
 * The settings screen: switches stored in the app's preferences, and rows opening the password,
 * security question, app icon, unhide location, premium and rate screens.
 */
public final class SettingsFragment extends Fragment {
    /**
     * These keys live in App.getPreferences(); renaming one of these strings leaves the value
     * already saved under the old key unread.
     */
    public static final String PREF_HAPTIC_FEEDBACK = "pref_haptic_feedback";
    public static final String PREF_DARK_MODE = "pref_is_dark_mode";
    public static final String PREF_INTRUDER_SELFIE = "pref_intruder_selfie";
    /**
     * Both storage permissions are requested together by the requester built in onCreate, and the
     * permission switch tests them together.
     */
    public static final String[] STORAGE_PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    public FragmentSettingsBinding binding;
    public DialogFragment forgotPasswordSheet = new ForgotPasswordSheet();
    public DialogFragment iconSheet = new ChangeAppIconSheet();
    public DialogFragment saveLocationSheet = new LocationChoiceSheet();
    /**
     * The launcher is registered in onCreate because registerForActivityResult has to be called
     * before the fragment is started, not at click time.
     */
    public ActivityResultLauncher<Intent> deviceAdminLauncher;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The result sets the uninstall protection switch or tells it failed.
        deviceAdminLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CallbackAdapter(this));
        // The storage permission row asks through one shared requester; its granted callback
        // finds this screen through the listener.
        AppCompatActivity activity = (AppCompatActivity) requireActivity();
        // The requester and listener are static and are overwritten by each onCreate, so they
        // belong to the most recently created settings screen.
        PermissionState.requester = new MultiplePermissionsRequester(activity, STORAGE_PERMISSIONS)
                .onGranted(new GrantedCallback(activity))
                .onDenied(new DeniedCallback(activity))
                .onRationale(RationaleDialog.INSTANCE)
                .onPermanentlyDenied(SettingsDialog.INSTANCE);
        PermissionState.listener = new FragmentCallback(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentSettingsBinding.inflate(inflater, container);
        return binding.root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).setToolbar(getString(R.string.settings), R.drawable.back);
        SharedPreferences preferences = App.getPreferences();
        // When a key has never been written, haptics and dark mode default to off and intruder
        // selfie defaults to on.
        binding.hapticSwitch.setChecked(preferences.getBoolean(PREF_HAPTIC_FEEDBACK, false));
        // Each listener is attached after setChecked, so restoring the saved state does not write
        // it back.
        binding.hapticSwitch.setOnCheckedChangeListener((button, checked) -> preferences.edit().putBoolean(PREF_HAPTIC_FEEDBACK, checked).apply());
        binding.darkModeSwitch.setChecked(preferences.getBoolean(PREF_DARK_MODE, false));
        binding.darkModeSwitch.setOnCheckedChangeListener((button, checked) -> {
            preferences.edit().putBoolean(PREF_DARK_MODE, checked).apply();
            // The night mode takes effect app-wide at once, and AppCompat recreates the running
            // activities to apply it.
            AppCompatDelegate.setDefaultNightMode(checked ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        });
        binding.intruderSelfieSwitch.setChecked(preferences.getBoolean(PREF_INTRUDER_SELFIE, true));
        binding.intruderSelfieSwitch.setOnCheckedChangeListener((button, checked) -> preferences.edit().putBoolean(PREF_INTRUDER_SELFIE, checked).apply());
        // The int passed with each listener picks which of that listener class's cases applies
        // here. The same classes appear elsewhere; for example, BackOrToggleClickListener is used
        // with kind 0 in the image viewer.
        binding.hapticRow.setOnClickListener(new MenuActionClickListener(this, 1));
        binding.darkModeRow.setOnClickListener(new BackOrToggleClickListener(this, 2));
        binding.intruderSelfieRow.setOnClickListener(new EqualClickListener(this, 2));
        // Uninstall protection takes clicks on both its row and its switch, through two different
        // listener classes.
        binding.uninstallProtectionRow.setOnClickListener(new PlusClickListener(this, 2));
        binding.uninstallProtectionSwitch.setOnClickListener(new ShareOrSheetClickListener(this, 2));
        binding.securityQuestionRow.setOnClickListener(new IntruderOptionClickListener(this, 1));
        binding.saveLocationRow.setOnClickListener(new SetIconOrSaveLocationClickListener(this, 1));
        binding.changePasswordRow.setOnClickListener(new MinusClickListener(this, 3));
        binding.forgotPasswordRow.setOnClickListener(new DigitClickListener(this, 3));
        binding.changeIconRow.setOnClickListener(new InfoOrSheetClickListener(this, 2));
        binding.premiumRow.setOnClickListener(new MultiplyOrDeleteClickListener(this, 2));
        binding.rateRow.setOnClickListener(row -> new RateBarDialog().show(getParentFragmentManager(), "RateBarDialog"));
        // This comes from DevicePolicyManager rather than from a stored preference, so it also
        // reflects an admin removal made outside the app.
        binding.uninstallProtectionSwitch.setChecked(isUninstallProtectionEnabled());
        // This relies on the requester set in onCreate, which runs before onViewCreated.
        binding.permissionSwitch.setChecked(PermissionState.requester.hasPermissions());
        // The switch shows the permission state; a tap on it goes to the row.
        binding.permissionSwitch.setClickable(false);
        binding.permissionRow.setOnClickListener(row -> PermissionState.requester.request());
    }

    /**
     * Uninstall protection: turning it on asks for device admin, turning it off gives it up.
     */
    public void toggleUninstallProtection() {
        // When admin is active, it is given up at once and the switch is cleared here. Otherwise
        // the system dialog opens and the switch is left for the activity result to settle.
        if (isUninstallProtectionEnabled()) {
            DevicePolicyManager manager = (DevicePolicyManager) requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
            manager.removeActiveAdmin(uninstallProtectionAdmin());
            binding.uninstallProtectionSwitch.setChecked(false);
        } else {
            Intent intent = new Intent(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN);
            intent.putExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN, uninstallProtectionAdmin());
            // The system's add-admin screen shows this text to the user.
            intent.putExtra(DevicePolicyManager.EXTRA_ADD_EXPLANATION, getString(R.string.uninstall_protection_desc));
            deviceAdminLauncher.launch(intent);
        }
    }

    /**
     * Another launcher icon is a premium feature: unpaid, the premium-feature sheet offers premium
     * instead. The argument is the caller's source tag, unused.
     */
    public boolean canChangeIcon(String source) {
        // With an active purchase this returns true and shows nothing; otherwise it returns false,
        // and the premium sheet is already showing.
        if (PremiumManager.getInstance().hasActivePurchase()) {
            return true;
        }
        new PremiumFeatureSheet().show(getParentFragmentManager(), "PremiumFeatureSheet");
        return false;
    }

    /**
     * Both the toggle and the status check build this component fresh from the current context.
     */
    private ComponentName uninstallProtectionAdmin() {
        return new ComponentName(requireContext(), UninstallProtectionReceiver.class);
    }

    public boolean isUninstallProtectionEnabled() {
        // requireContext throws once the fragment is detached, so this can only be called while
        // the fragment is attached.
        DevicePolicyManager manager = (DevicePolicyManager) requireContext().getSystemService(Context.DEVICE_POLICY_SERVICE);
        return manager.isAdminActive(uninstallProtectionAdmin());
    }
}
