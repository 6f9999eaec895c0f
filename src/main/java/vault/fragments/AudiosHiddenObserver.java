/*
 * Mirrors the hidden audio list onto the home screen. Each emitted list's size goes into the
 * shared audiosCategory.numOfItems, adapter row 1 is redrawn, and the same size is saved under
 * "audios_hidden".
 */
package vault.fragments;

import com.solvobex.calculator.photo.vault.ui.fragments.MainFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AudiosHiddenObserver extends Lambda implements Function1 {
    public final MainFragment fragment;

    public AudiosHiddenObserver(MainFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        FileCategories.audiosCategory.numOfItems = list.size();
        // Row 1 is the audios row; the photos observer uses row 0 and the videos observer row 2.
        this.fragment.adapter.notifyItemChanged(1);
        this.fragment.preferences.putInt("audios_hidden", list.size());
        return Unit.INSTANCE;
    }
}
