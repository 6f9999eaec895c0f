package intruder;

import android.util.Log;
import android.view.View;

import adapter.IntruderAdapter;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.ui.fragments.intruder.IntruderFragment;

import java.util.Set;

import app.logging.LogHelper;

import mk.s_2;

import nk.m_2;

import xk.l_2;

import yk.k_2;

public final class SelectionModeUpdater extends k_2 implements l_2 {
    public final IntruderFragment fragment;

    public SelectionModeUpdater(IntruderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object p0) {
        // Unboxing a null value here would throw a NullPointerException.
        boolean selectionMode = (Boolean) p0;
        fragment.isSelectionMode = selectionMode;
        int visibility = selectionMode ? View.VISIBLE : View.GONE;
        fragment.binding.deleteButton.setVisibility(visibility);
        IntruderAdapter intruderAdapter = fragment.adapter;
        intruderAdapter.selectionMode = selectionMode;
        // A full refresh, because every row's appearance depends on selection mode.
        intruderAdapter.notifyDataSetChanged();
        fragment.updateAppbar(selectionMode);

        // The count comes from the view model's set, not the adapter, so it reflects any earlier
        // selection.
        IntruderFragment.updateDeleteButton(fragment, fragment.getViewModel().intruders.size());
        Log.i("IntruderFragment", "updateSelectedImages: " + selectionMode);
        if (selectionMode) {
            Set<IntruderEntity> selectedImages = fragment.getViewModel().intruders;
            LogHelper.logSetSize(selectedImages, android.support.v4.media.a_2.b("restoreSelectedImages: selected Images: "), "IntruderFragment");
            // Entering selection mode restores the adapter's selection from the view model.
            // Leaving it leaves the adapter's selection untouched.
            fragment.adapter.selectedItems = m_2.h0(selectedImages);
        }
        return s_2.a;
    }
}
