package app.vault.permissions;

import com.zipoapps.permissions.MultiplePermissionsRequester;

/**
 * Holds the shared permission requester and the listener that is notified
 * once all permissions are granted.
 */
public final class PermissionState {

    /**
     * Single shared holder; the private constructor keeps this the only instance.
     */
    public static final PermissionState INSTANCE = new PermissionState();

    public static MultiplePermissionsRequester requester;

    public interface PermissionListener {}

    /**
     * Must be set before GrantedCallback runs, or that callback fails.
     */
    public static PermissionListener listener;

    /**
     * Set when the permission sheet sends the user to the all-files access settings screen.
     */
    public static boolean openedSettings;

    private PermissionState() {}
}
