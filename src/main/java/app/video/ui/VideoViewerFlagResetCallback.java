package app.video.ui;

import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Works like VideoViewerFlagCallback, but first deactivates the player view, then runs recovery or
 * unrecovery with the same boolean.
 */
public final class VideoViewerFlagResetCallback extends Lambda implements Function1 {
    public final VideoViewerFragment fragment;

    @Override
    public Object invoke(Object o) {
        boolean hideNextTime = (Boolean) o;
        fragment.deactivatePlayerView();
        VideoViewerFragment.performRecoveryUnRecovery(fragment, hideNextTime);
        return Unit.INSTANCE;
    }

    public VideoViewerFlagResetCallback(VideoViewerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
