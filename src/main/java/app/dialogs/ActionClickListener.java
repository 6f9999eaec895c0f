package app.dialogs;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import app.ratebar.DialogHost;
import ads.AdManager;
import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;
import java.io.File;
import mk.s_2;
import checks.ArgChecker;

/**
 * mode 0 = confirm button of the navigate confirmation sheet
 * mode 1 = share button of the video viewer
 * any other mode = negative answer in the rate dialog
 */
public final class ActionClickListener implements View.OnClickListener {


    public final int mode;

    public ActionClickListener(Fragment target, int mode) {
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
                final xk.a_2<s_2> onConfirm = navigateDialog.onConfirm;
                // With a null onConfirm the click does nothing, and K0() is not called either.
                if (onConfirm != null) {
                    onConfirm.invoke();

                    // a0() is checked after the callback has run, so the check sees whatever the
                    // callback changed.
                    if (navigateDialog.a0()) {
                        navigateDialog.K0();
                    }
                }
                break;
            }
            case 1: {
                VideoViewerFragment videoViewerFragment = (VideoViewerFragment) this.target;
                ArgChecker.checkNotNullParameter(videoViewerFragment, "this$0");
                Context context = videoViewerFragment.B0();
                String packageName = videoViewerFragment.B0().getPackageName();
                // The authority must equal the one declared for the FileProvider, packageName +
                // ".provider", or getUriForFile throws IllegalArgumentException. The file must
                // also lie under one of the provider's configured paths.
                Uri photoURI = FileProvider.getUriForFile(context, packageName + ".provider",
                        new File(videoViewerFragment.getArgs().getFile().getCurrentPath()));
                Intent intent = new Intent("android.intent.action.SEND");
                intent.putExtra("android.intent.extra.STREAM", photoURI);

                intent.setType(videoViewerFragment.getArgs().getFile().getMimeType());
                intent.addFlags(1);
                // Called before startActivity, so it has already run when the chooser opens.
                AdManager.Companion.getInstance().prepareForExternalActivity();
                videoViewerFragment.startActivity(Intent.createChooser(intent, (CharSequence) null));
                break;
            }
            default: {
                DialogHost rateDialog = (DialogHost) this.target;
                ArgChecker.checkNotNullParameter(rateDialog, "this$0");
                // apply writes to disk in the background, but readers of these preferences see the
                // new value at once.
                SharedPreferences.Editor editor = AdManager.Companion.getInstance().preferences.sharedPreferences.edit();
                editor.putString("rate_intent", "negative");
                editor.apply();


                // Set before L0(), so it is already true while L0() runs.
                rateDialog.rateHandled = true;
                rateDialog.L0();
                break;
            }
        }
    }
}
