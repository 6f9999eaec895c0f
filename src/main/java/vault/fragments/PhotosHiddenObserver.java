/*
 * Mirrors the hidden photo list onto the home screen. Each emitted list's size is logged and
 * stored in the shared photosCategory.numOfItems, adapter row 0 is redrawn, and the size is saved
 * under "photos_hidden", so an empty list stores 0.
 */
package vault.fragments;

import android.util.Log;

import com.solvobex.calculator.photo.vault.ui.fragments.MainFragment;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PhotosHiddenObserver extends Lambda implements Function1 {
    public final MainFragment fragment;

    public PhotosHiddenObserver(MainFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        List list = (List) o;
        Log.i("MainFragment", "onViewCreated: observer called: " + list.size());
        FileCategories.photosCategory.numOfItems = list.size();
        this.fragment.adapter.notifyItemChanged(0);
        this.fragment.preferences.putInt("photos_hidden", list.size());
        return Unit.INSTANCE;
    }
}
