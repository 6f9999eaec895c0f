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

    public ShareOrSheetClickListener(Object callerObj, int type) {
        this.type = type;
        src = callerObj;
    }

    @Override
    public final void onClick(View it) {
        FullScreenIntruderActivity self;
        switch (type) {
            case 0: {
                // Full screen intruder: share the shown image
                self = (FullScreenIntruderActivity) src;
                ArgChecker.checkNotNullParameter(self, "this$0");
                int index = self.getCurrentIndex();
                // The index must be within intruders or get() throws.
                IntruderEntity intruderEntity = self.intruders.get(index);
                File file = new File(intruderEntity.getImagePath());
                // This authority must match the FileProvider declared for the package with the
                // ".provider" suffix, or getUriForFile throws IllegalArgumentException.
                String authority = self.getPackageName() + ".provider";
                Uri uri = FileProvider.getUriForFile(self, authority, file);

                Intent share = new Intent(Intent.ACTION_SEND);
                share.putExtra(Intent.EXTRA_STREAM, uri);
                share.setType("image/png");
                // Without this grant the receiving app cannot read the content URI.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                self.startActivity(Intent.createChooser(share, null));

                // The ad is requested right after the chooser starts, not after the share
                // completes.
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
                settingsFragment.onSettingTapped();
                break;
            }
        }
    }
}
