package callbacks;

import androidx.fragment.app.Fragment;

import app.vault.permissions.PermissionState;

/**
 * The permission listener of the screen that asked for the permissions; the granted callback
 * reaches that screen through it.
 */
public final class FragmentCallback implements PermissionState.PermissionListener {
    public final Fragment fragment;

    public FragmentCallback(Fragment fragment) {
        this.fragment = fragment;
    }
}
