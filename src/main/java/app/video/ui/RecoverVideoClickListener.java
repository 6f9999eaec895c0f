/*
 * Click handler shared by two kinds of target. For the video viewer it starts recovery of the open
 * file. It either asks for a destination through the recovery path sheet or shows the recover
 * confirmation sheet with a callback tied to the fragment. Other types forward the click and the
 * view to the player control view.
 */
package app.video.ui;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import app.dialogs.RecoverConfirmationSheet;

import prefs.UnhideLocation;
import settings.AppSettings;

public final class RecoverVideoClickListener implements View.OnClickListener {
    // selects which click this listener handles and how target is read
    public final int type;
    public final Object target;

    public RecoverVideoClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            // Type 0 expects a VideoViewerFragment and any other type a StyledPlayerControlView. A mismatch throws
            // ClassCastException.
            case 0: {
                VideoViewerFragment fragment = (VideoViewerFragment) target;
                RecoverConfirmationSheet recoverSheet;
                FragmentManager manager;
                VideoRecoverCallback callback;
                // An already recovered file skips the location question and goes straight to the
                // confirmation sheet.
                if (fragment.getArgs().getVideoFile().isRecovered()) {
                    recoverSheet = fragment.recoverSheet;
                    manager = fragment.getParentFragmentManager();
                    callback = new VideoRecoverCallback(fragment);
                } else {
                    // Only the ask-every-time setting opens the path sheet, seeded with the file's
                    // relativePath, and that branch returns without showing the confirmation
                    // sheet. Any other setting falls through to the same confirmation path as a
                    // recovered file.
                    if (AppSettings.prefs.getUnhideLocation() == UnhideLocation.ASK_EVERY_TIME) {
                        fragment.recoveryPathSheet.show(
                                fragment.getParentFragmentManager(),
                                fragment.getArgs().getVideoFile().relativePath,
                                new VideoRecoveryPathCallback(fragment)
                        );
                        return;
                    }
                    recoverSheet = fragment.recoverSheet;
                    manager = fragment.getParentFragmentManager();
                    callback = new VideoRecoverCallback(fragment);
                }
                recoverSheet.show(manager, callback);
                return;
            }
            default:
                com.google.android.exoplayer2.ui.StyledPlayerControlView.onControlButtonClick((com.google.android.exoplayer2.ui.StyledPlayerControlView) target, view);
                return;
        }
    }
}
