/*
 * No-argument callback that asks the videos fragment to refresh and returns Unit, so it can be
 * passed wherever a Kotlin Function0 is expected.
 */
package app.video.ui;

import com.solvobex.calculator.photo.vault.ui.fragments.video.VideosFragment;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class VideosRefreshAction extends Lambda implements Function0 {
    public final VideosFragment fragment;

    @Override
    public Object invoke() {
        fragment.refresh();
        return Unit.INSTANCE;
    }

    public VideosRefreshAction(VideosFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
