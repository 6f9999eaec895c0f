/*
 * Applies a selection-mode flag to the intruder screen. It stores the flag on the fragment and
 * adapter, shows or hides the delete button, redraws every row and updates the app bar. It then
 * refreshes the delete button with the view model's selected count. On entering selection mode,
 * the adapter also receives the view model's selected intruders, so rows reflect the selection
 * kept there.
 */
package intruder;

import android.util.Log;
import android.view.View;

import adapters.IntruderAdapter;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.ui.fragments.intruder.IntruderFragment;

import java.util.Set;

import app.logging.LogHelper;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectionModeUpdater extends Lambda implements Function1 {
    public final IntruderFragment fragment;

    public SelectionModeUpdater(IntruderFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object value) {
        // Unboxing: a null value throws NullPointerException.
        boolean selectionMode = (Boolean) value;
        fragment.isSelectionMode = selectionMode;
        int visibility = selectionMode ? View.VISIBLE : View.GONE;
        fragment.binding.deleteButton.setVisibility(visibility);
        IntruderAdapter intruderAdapter = fragment.adapter;
        intruderAdapter.selectionMode = selectionMode;
        intruderAdapter.notifyDataSetChanged();
        fragment.updateAppbar(selectionMode);

        IntruderFragment.updateDeleteButton(fragment, fragment.getViewModel().selectedIntruders.size());
        Log.i("IntruderFragment", "updateSelectedImages: " + selectionMode);
        if (selectionMode) {
            Set<IntruderEntity> selectedImages = fragment.getViewModel().selectedIntruders;
            LogHelper.logSetSize(selectedImages, new StringBuilder("restoreSelectedImages: selected Images: "), "IntruderFragment");
            // toMutableSet makes a new set, so later adapter changes do not alter the view model's
            // set.
            fragment.adapter.selectedItems = CollectionsKt.toMutableSet(selectedImages);
        }
        return Unit.INSTANCE;
    }
}
