package app.video.ui;

import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Works like VideoRecoverCallback, but first deactivates the player view, then unhides the video
 * with the same answer.
 */
public final class VideoRecoveryPathCallback extends Lambda implements Function1 {
    public final VideoViewerFragment fragment;

    @Override
    public Object invoke(Object o) {
        boolean toOriginalPath = (Boolean) o;
        fragment.deactivatePlayerView();
        VideoViewerFragment.unhideVideo(fragment, toOriginalPath);
        return Unit.INSTANCE;
    }

    public VideoRecoveryPathCallback(VideoViewerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
