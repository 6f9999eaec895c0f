/*
 * A Kotlin three-argument function taking the permission requester, a map of per-permission
 * results and a boolean flag. When the flag is true, it shows an alert dialog with a button that
 * opens settings through an OpenSettingsClickListener built from the requester's context, and a
 * later button handled by the shared DismissClickListener. When the flag is false, the call only
 * checks its arguments. It returns Unit either way.
 */
package app.vault.permissions;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import com.solvobex.calculator.photo.vault.R;
import com.zipoapps.permissions.BasePermissionRequester;
import com.zipoapps.permissions.MultiplePermissionsRequester;

import java.util.Map;

import checks.ArgChecker;

import kotlin.Unit;

import dialogs.DismissClickListener;
import dialogs.OpenSettingsClickListener;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Lambda;

public final class SettingsDialog extends Lambda implements Function3 {

    public static final SettingsDialog INSTANCE = new SettingsDialog();

    public SettingsDialog() {
        super(3);
    }

    @Override
    public Object invoke(Object requesterObj, Object resultsObj, Object showRationaleObj) {
        BasePermissionRequester requester = (MultiplePermissionsRequester) requesterObj;
        Map<String, Boolean> results = (Map<String, Boolean>) resultsObj;
        // Unboxing the third argument throws NullPointerException if it is null.
        boolean showRationale = (Boolean) showRationaleObj;

        ArgChecker.checkParam(requester, "requester");
        // The results map is only null-checked; its contents never change what the dialog shows.
        ArgChecker.checkParam(results, "<anonymous parameter 1>");

        // When the flag is false, no dialog appears and the requester's context is never read.
        if(showRationale) {
            Context context = requester.context;
            ArgChecker.checkParam(context, "context");

            String title = context.getString(R.string.permission_needed);
            String message = context.getString(R.string.show_settings_message);
            String positiveText = context.getString(R.string.go_to_settings);
            String negativeText = context.getString(R.string.later);

            AlertDialog.Builder builder = new AlertDialog.Builder(context);
            builder.setTitle(title);
            builder.setMessage(message);
            builder.setPositiveButton(positiveText,
                    new OpenSettingsClickListener(context));
            // The negative button reuses a single listener instance rather than creating one for
            // each dialog.
            builder.setNegativeButton(negativeText,
                    DismissClickListener.INSTANCE);
            builder.show();
        }
        return Unit.INSTANCE;
    }
}
