package dialogs;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

/**
 * The permanently-denied dialog's "go to settings" button: opens this app's system settings page,
 * where the permissions can be allowed.
 */
public final class OpenSettingsClickListener implements DialogInterface.OnClickListener {
    public final Context context;

    public OpenSettingsClickListener(Context context) {
        this.context = context;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null));
        context.startActivity(intent);
    }
}
