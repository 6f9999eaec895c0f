package app.video.ui;

import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Passes the sheet's boolean on to performRecoveryUnRecovery. A non-Boolean argument throws
 * ClassCastException, and null throws NullPointerException when unboxed.
 */
public final class VideoViewerFlagCallback extends Lambda implements Function1 {
    public final VideoViewerFragment fragment;

    @Override
    public Object invoke(Object o) {
        boolean hideNextTime = (Boolean) o;
        VideoViewerFragment.performRecoveryUnRecovery(fragment, hideNextTime);
        return Unit.INSTANCE;
    }

    public VideoViewerFlagCallback(VideoViewerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
