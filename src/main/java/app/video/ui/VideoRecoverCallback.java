package app.video.ui;

import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Passes the sheet's boolean on to unhideVideo. A non-Boolean argument throws
 * ClassCastException, and null throws NullPointerException when unboxed.
 */
public final class VideoRecoverCallback extends Lambda implements Function1 {
    public final VideoViewerFragment fragment;

    @Override
    public Object invoke(Object o) {
        boolean toOriginalPath = (Boolean) o;
        VideoViewerFragment.unhideVideo(fragment, toOriginalPath);
        return Unit.INSTANCE;
    }

    public VideoRecoverCallback(VideoViewerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
}
