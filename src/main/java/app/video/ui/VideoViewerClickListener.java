package app.video.ui;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import app.dialogs.FileInfoSheet;

import app.ratebar.DialogHost;

/**
 * One listener class serves several views, and the int type picks the handler.
 */
public final class VideoViewerClickListener implements View.OnClickListener {
    // selects which click this listener handles and how target is read
    public final int type;
    public final Object target;

    public VideoViewerClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // 0 expects a VideoViewerFragment, 1 a StyledPlayerControlView, and any other value a DialogHost. If target
        // does not match its type, the cast throws ClassCastException.
        switch (type) {
            case 0: {
                VideoViewerFragment fragment = (VideoViewerFragment) target;
                MyFile videoFile = fragment.getArgs().getVideoFile();
                // The info sheet is built from the file in the viewer's navigation arguments.
                new FileInfoSheet(videoFile).show(fragment.getParentFragmentManager(), "FileInfoBottomSheet");
                return;
            }
            case 1:
                com.google.android.exoplayer2.ui.StyledPlayerControlView.onControlButtonClick((com.google.android.exoplayer2.ui.StyledPlayerControlView) target, view);
                return;
            default: {
                DialogFragment dialog = (DialogHost) target;
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
