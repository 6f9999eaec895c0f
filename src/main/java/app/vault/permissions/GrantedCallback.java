/*
 * A Kotlin one-argument function called with the permission requester. It reaches the settings
 * fragment through the listener stored in PermissionState, switches that fragment's permission
 * toggle on and shows a short toast confirming that all permissions were granted.
 */
package app.vault.permissions;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import callbacks.FragmentCallback;

import checks.ArgChecker;

import kotlin.Unit;

import databinding.FragmentSettingsBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class GrantedCallback extends Lambda implements Function1 {
    /**
     * Used only as the context for the toast.
     */
    public final AppCompatActivity activity;

    @Override
    public Object invoke(Object requesterObj) {
        MultiplePermissionsRequester requester = (MultiplePermissionsRequester) requesterObj;
        ArgChecker.checkParam(requester, "it");
        // The listener must be set before this runs. If it is null, ArgChecker.missing is called,
        // and if that returns, throw null raises a NullPointerException.
        PermissionState.PermissionListener nonNullListener = PermissionState.listener;
        if (nonNullListener == null) {
            ArgChecker.missing("listener");
            throw null;
        }
        // The listener is expected to be a FragmentCallback holding a SettingsFragment; any other
        // type fails with ClassCastException.
        SettingsFragment fragment = (SettingsFragment) ((FragmentCallback) nonNullListener).fragment;
        FragmentSettingsBinding binding = fragment.binding;
        if (binding == null) {
            ArgChecker.missing("binding");
            throw null;
        }
        binding.permissionSwitch.setChecked(true);
        Toast.makeText(this.activity, R.string.all_permissions_granted, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }

    public GrantedCallback(AppCompatActivity appCompatActivity) {
        // The value 1 passed to super is the arity the Kotlin Lambda base records.
        super(1);
        this.activity = appCompatActivity;
    }
}
