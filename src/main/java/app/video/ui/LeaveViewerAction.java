package app.video.ui;

import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

/**
 * No-argument action that leaves the viewer fragment through the fragment's static leaveViewer
 * helper.
 */
public final class LeaveViewerAction extends Lambda implements Function0 {
    public final VideoViewerFragment fragment;

    @Override
    public Object invoke() {
        VideoViewerFragment.leaveViewer(fragment);
        return Unit.INSTANCE;
    }

    public LeaveViewerAction(VideoViewerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
