/*
 * Dispatches clicks by mode: mode 0 shares the image viewer's current image, mode 1 applies the
 * unhide confirmation sheet's answer, mode 2 resets the player's track choice to automatic, and
 * any other mode finishes the RelaunchPremiumActivity target. The unhide handler passes the Yes
 * option to onChoice, can save it as the default UnhideLocation, then dismisses the sheet. The
 * track handler rebuilds the player's track-selection parameters and updates the settings list
 * before closing its window.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.core.content.FileProvider;

import databinding.BottomsheetUnhideConfirmationBinding;
import app.dialogs.UnhideConfirmationSheet;
import app.media.tracks.TrackParameters;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import app.args.Player;
import model.ImageFile;
import premium.PremiumManager;
import prefs.PreferenceStore;
import prefs.UnhideLocation;
import settings.AppSettings;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenImageViewerActivity;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import java.io.File;

public final class ShareClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public ShareClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FullScreenImageViewerActivity activity = (FullScreenImageViewerActivity) this.target;
                this.onShareClick(activity, view);
                break;
            case 1:
                UnhideConfirmationSheet unhideSheet = (UnhideConfirmationSheet) this.target;
                this.onUnhideConfirmClick(unhideSheet, view);
                break;
            case 2:
                com.google.android.exoplayer2.ui.StyledPlayerControlView.AutoTrackViewHolder holder = (com.google.android.exoplayer2.ui.StyledPlayerControlView.AutoTrackViewHolder) this.target;
                this.onAutoTrackClick(holder, view);
                break;
            default:
                RelaunchPremiumActivity relaunchPremiumActivity = (RelaunchPremiumActivity) this.target;
                this.onCloseClick(relaunchPremiumActivity, view);
        }
    }

    /**
     * Shares the current image as EXTRA_STREAM. It uses the same ".provider" authority as opening
     * it, and FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the URI.
     */
    private final void onShareClick(FullScreenImageViewerActivity activity, View view) {
        ImageFile currentImage = activity.images.get(activity.getCurrentIndex());
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(currentImage.currentPath));
        Intent share = new Intent("android.intent.action.SEND");
        // SEND carries the content URI as EXTRA_STREAM, not as intent data, so setType is used on
        // its own below.
        share.putExtra("android.intent.extra.STREAM", uri);
        share.setType(currentImage.getMimeType());
        share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(share, null));
        // Called after the chooser has been started.
        PremiumManager.Companion.getInstance().onExternalActivityLaunched();
    }

    /**
     * Order matters: the answer is reported, then possibly saved, and the sheet is dismissed last,
     * while binding is still readable.
     */
    private final void onUnhideConfirmClick(UnhideConfirmationSheet unhideSheet, View view) {
        // onChoice is optional; without it the answer can still be remembered.
        Function1 onChoice = unhideSheet.onChoice;
        BottomsheetUnhideConfirmationBinding binding;
        if (onChoice != null) {
            binding = unhideSheet.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            // Passes true when the Yes option is checked and false otherwise.
            onChoice.invoke(binding.optionYes.isChecked());
        }

        binding = unhideSheet.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }

        // A remembered answer is saved as YES or NO, so later unhides in FileClickListener skip
        // the question, which is asked only while ASK_EVERY_TIME is saved.
        if (binding.rememberChoice.isChecked()) {
            PreferenceStore preferenceStore = AppSettings.prefs;
            BottomsheetUnhideConfirmationBinding currentBinding = unhideSheet.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            preferenceStore.setUnhideLocation(currentBinding.optionYes.isChecked() ? UnhideLocation.YES : UnhideLocation.NO);
        }

        // Dismisses the sheet only while it is added.
        if (unhideSheet.isAdded()) {
            unhideSheet.dismiss();
        }
    }

    private final void onAutoTrackClick(com.google.android.exoplayer2.ui.StyledPlayerControlView.AutoTrackViewHolder holder, View view) {
        // With no player attached, the click does nothing and the settings window stays open.
        Player player = holder.controlView.player;
        if (player != null) {
            TrackParameters parameters = player.getTrackSelectionParameters();
            Player currentPlayer = holder.controlView.player;
            // Clears overrides for track type 1 and re-enables that type, so the player picks
            // those tracks automatically.
            currentPlayer.setTrackSelectionParameters(parameters.buildUpon().clearOverridesOfType(1).setTrackTypeDisabled(1, false).build());
            com.google.android.exoplayer2.ui.StyledPlayerControlView controlView = holder.controlView;
            com.google.android.exoplayer2.ui.StyledPlayerControlView.SettingsAdapter settingsAdapter = controlView.settingsAdapter;
            String autoLabel = controlView.getResources().getString(R.string.exo_track_selection_auto);
            // Row 1 of the settings list now shows the auto label, matching the parameters just
            // applied.
            settingsAdapter.subTexts[1] = autoLabel;
            // Closed only after the new parameters and label are in place.
            holder.controlView.settingsWindow.dismiss();
        }
    }

    private final void onCloseClick(RelaunchPremiumActivity activity, View view) {
        activity.finish();
    }
}
