/*
 * Keeps the permission requester given at construction and, whatever button index is passed, calls
 * request on it again.
 */
package dialogs;

import android.content.DialogInterface;

import com.zipoapps.permissions.BasePermissionRequester;

/**
 * The rationale dialog's OK button: asks for the permissions again.
 */
public final class RationaleClickListener implements DialogInterface.OnClickListener {
    public final BasePermissionRequester requester;

    public RationaleClickListener(BasePermissionRequester requester) {
        this.requester = requester;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        requester.request();
    }
}
