package app.video.ui;

import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * No-argument action that refreshes the viewer fragment through the fragment's static refresh
 * helper.
 */
public final class VideoViewerRefreshAction extends Lambda implements Function0 {
    public final VideoViewerFragment fragment;

    @Override
    public Object invoke() {
        VideoViewerFragment.refresh(fragment);
        return Unit.INSTANCE;
    }

    public VideoViewerRefreshAction(VideoViewerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
