package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.ratebar.DialogHost;
import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;
import java.io.File;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import premium.PremiumManager;
import checks.ArgChecker;

/**
 * mode 0 = confirm button of the navigate confirmation sheet
 * mode 1 = share button of the video viewer
 * any other mode = negative answer in the rate dialog
 */
public final class NavigateShareOrRateClickListener implements View.OnClickListener {


    public final int mode;

    public NavigateShareOrRateClickListener(Fragment target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    /**
     * Cast in onClick to the type that mode expects; a mismatch throws ClassCastException.
     */
    public final Object target;

    @Override
    public void onClick(View view) {
        switch (this.mode) {
            case 0: {
                NavigateConfirmationSheet navigateDialog = (NavigateConfirmationSheet) this.target;
                ArgChecker.checkNotNullParameter(navigateDialog, "this$0");
                final Function0<Unit> onConfirm = navigateDialog.onConfirm;
                // With a null onConfirm the click does nothing, and the sheet is not dismissed either.
                if (onConfirm != null) {
                    onConfirm.invoke();

                    // isAdded() is checked after the callback has run, so the check sees whatever
                    // the callback changed.
                    if (navigateDialog.isAdded()) {
                        navigateDialog.dismiss();
                    }
                }
                break;
            }
            case 1: {
                VideoViewerFragment videoViewerFragment = (VideoViewerFragment) this.target;
                ArgChecker.checkNotNullParameter(videoViewerFragment, "this$0");
                Context context = videoViewerFragment.requireContext();
                String packageName = videoViewerFragment.requireContext().getPackageName();
                // The authority must equal the one declared for the FileProvider, packageName +
                // ".provider", or getUriForFile throws IllegalArgumentException. The file must
                // also lie under one of the provider's configured paths.
                Uri photoURI = FileProvider.getUriForFile(context, packageName + ".provider",
                        new File(videoViewerFragment.getArgs().getVideoFile().getCurrentPath()));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", photoURI);

                intent.setType(videoViewerFragment.getArgs().getVideoFile().getMimeType());
                intent.addFlags(1);
                // Called before startActivity, so it has already run when the chooser opens.
                PremiumManager.Companion.getInstance().prepareForExternalActivity();
                videoViewerFragment.startActivity(Intent.createChooser(intent, (CharSequence) null));
                break;
            }
            default: {
                DialogHost rateDialog = (DialogHost) this.target;
                ArgChecker.checkNotNullParameter(rateDialog, "this$0");
                // apply writes to disk in the background, but readers of these preferences see the
                // new value at once.
                SharedPreferences.Editor editor = PremiumManager.Companion.getInstance().preferences.sharedPreferences.edit();
                editor.putString("rate_intent", "negative");
                editor.apply();


                // Set before dismissing, so it is already true while the dialog closes.
                rateDialog.rated = true;
                rateDialog.dismissAllowingStateLoss();
                break;
            }
        }
    }
}
