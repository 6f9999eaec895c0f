/*
 * Mirrors the hidden video list onto the home screen. Each emitted list's size goes into the
 * shared videosCategory.numOfItems, adapter row 2 is redrawn, and the size is saved under
 * "videos_hidden".
 */
package vault.fragments;

import com.solvobex.calculator.photo.vault.ui.fragments.MainFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VideosHiddenObserver extends Lambda implements Function1 {
    public final MainFragment fragment;

    public VideosHiddenObserver(MainFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        FileCategories.videosCategory.numOfItems = list.size();
        this.fragment.adapter.notifyItemChanged(2);
        this.fragment.preferences.putInt("videos_hidden", list.size());
        return Unit.INSTANCE;
    }
}
