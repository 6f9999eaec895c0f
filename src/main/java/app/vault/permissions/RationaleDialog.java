/*
 * A Kotlin two-argument function given the permission requester and the requested permissions. It
 * resolves a title, a rationale message and an OK label from the requester's context, then shows
 * an alert dialog whose only button is handled by a RationaleClickListener holding the same
 * requester. It keeps no state, so one shared instance serves every call, and it returns Unit.
 */
package app.vault.permissions;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.solvobex.calculator.photo.vault.R;
import com.zipoapps.permissions.BasePermissionRequester;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.util.List;

import checks.ArgChecker;

import kotlin.Unit;

import dialogs.RationaleClickListener;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class RationaleDialog extends Lambda implements Function2 {

    public static final RationaleDialog INSTANCE = new RationaleDialog();

    public RationaleDialog() {
        super(2);
    }

    @Override
    public Object invoke(Object requesterObj, Object permissionsObj) {
        // The argument is cast to MultiplePermissionsRequester but held as the base type, because
        // only its context field is read here.
        BasePermissionRequester requester = (MultiplePermissionsRequester) requesterObj;
        List<String> permissions = (List<String>) permissionsObj;
        
        ArgChecker.checkParam(requester, "requester");
        // The permission list is only null-checked; the dialog text is the same whatever is
        // asked for.
        ArgChecker.checkParam(permissions, "<anonymous parameter 1>");

        // The dialog strings and the dialog itself both use this context.
        Context context = requester.context;
        ArgChecker.checkParam(context, "context");
        String title = context.getString(R.string.permission_needed);
        String message = context.getString(R.string.rationale_message);
        String positiveText = context.getString(R.string.ok);

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(title);
        builder.setMessage(message);
        // Passing the requester in lets the click handler work with the same requester that asked
        // for the rationale.
        builder.setPositiveButton(positiveText,
                new RationaleClickListener(requester));
        // No negative button is set, so the user can only acknowledge the dialog.
        builder.show();
        return Unit.INSTANCE;
    }
}
