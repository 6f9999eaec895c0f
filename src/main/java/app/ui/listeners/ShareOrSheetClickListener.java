/*
 * Handles three kinds of click, chosen by the type given at construction: sharing the intruder
 * image currently shown full screen, closing the add-fingerprint sheet, and toggling uninstall
 * protection in settings. The share branch turns the image's file path into a content URI through
 * the app's FileProvider, hands that URI to a system chooser, and then requests an ad.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenIntruderActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;

import java.io.File;

import checks.ArgChecker;
import premium.PremiumManager;
import app.ui.sheets.AddFingerprintSheet;

/**
 * type 0 expects a FullScreenIntruderActivity as src, 1 an AddFingerprintSheet, and any other
 * value a SettingsFragment.
 */
public final class ShareOrSheetClickListener implements View.OnClickListener {
    public final int type;
    public final Object src;

    public ShareOrSheetClickListener(Object target, int type) {
        this.type = type;
        src = target;
    }

    @Override
    public final void onClick(View view) {
        FullScreenIntruderActivity activity;
        switch (type) {
            case 0: {
                // Full screen intruder: share the shown image
                activity = (FullScreenIntruderActivity) src;
                ArgChecker.checkNotNullParameter(activity, "this$0");
                // The index is read at click time, so the shared image is the page shown at the
                // tap.
                int index = activity.getCurrentIndex();
                IntruderEntity intruderEntity = activity.intruders.get(index);
                File file = new File(intruderEntity.getImagePath());
                // The authority is the package name plus .provider. getUriForFile throws
                // IllegalArgumentException unless a FileProvider with that authority covers the
                // file's path.
                String authority = activity.getPackageName() + ".provider";
                Uri uri = FileProvider.getUriForFile(activity, authority, file);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                // The MIME type is always image/png, whatever the file holds.
                share.setType("image/png");
                // The read grant lets the app picked in the chooser open the content URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                activity.startActivity(Intent.createChooser(share, null));

                // The ad is requested as soon as the chooser is started, without waiting for the
                // share to finish.
                PremiumManager.Companion.getInstance().showAd();
                break;
            }
            case 1: {
                // Fingerprint sheet: close
                AddFingerprintSheet sheet = (AddFingerprintSheet) src;
                ArgChecker.checkNotNullParameter(sheet, "this$0");
                sheet.dismiss();
                break;
            }
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) src;
                ArgChecker.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.toggleUninstallProtection();
                break;
            }
        }
    }
}
