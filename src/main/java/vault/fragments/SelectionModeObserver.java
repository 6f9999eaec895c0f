/*
 * Applies a change of selection mode to the fragment's UI. It stores the new value in
 * selectionMode, animates the action button into the unhide button or back, swaps their
 * visibility, and updates the adapter, the app bar and the unhide text. The check at the top runs
 * while selectionMode still holds the previous value, so a pending snackbar is dismissed only when
 * the previous mode was off. On entry, the selection kept in the view model is handed back to the
 * adapter.
 */
package vault.fragments;

import android.util.Log;
import android.view.View;

import com.solvobex.calculator.photo.vault.obj.MyFile;
import androidx.transition.TransitionManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;

import checks.ArgChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Set;

public final class SelectionModeObserver extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public final SelectableItemsFragment fragment;

    public SelectionModeObserver(SelectableItemsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean selecting) {
        if (!this.fragment.selectionMode) {
            BaseTransientBottomBar snackbar = this.fragment.snackbar;
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
        ArgChecker.checkNotNullExpressionValue(selecting, "it");
        this.fragment.selectionMode = selecting;
        // Animate the swap between the action button and the unhide button.
        MaterialContainerTransform transition = new MaterialContainerTransform();
        transition.setStartView(selecting ? this.fragment.getActionButton() : this.fragment.getUnhideButton());
        transition.setEndView(selecting ? this.fragment.getUnhideButton() : this.fragment.getActionButton());
        transition.setPathMotion(new MaterialArcMotion());
        // A scrim color of 0 is fully transparent, so nothing is drawn behind the morphing button.
        transition.setScrimColor(0);
        TransitionManager.beginDelayedTransition(this.fragment.getRootContainer(), transition);
        // The hidden button stays INVISIBLE, so it keeps its layout space.
        this.fragment.getUnhideButton().setVisibility(selecting ? View.VISIBLE : View.INVISIBLE);
        this.fragment.getActionButton().setVisibility(selecting ? View.INVISIBLE : View.VISIBLE);
        // Resetting to 0 first disables the button with plain text, and the later call sets the
        // real count. For example, entering with 2 stored files ends with the count text for 2 and
        // the button enabled.
        this.fragment.updateHideText(0);
        this.fragment.getSelectionAdapter().setSelectionMode(selecting);
        this.fragment.updateAppBar(selecting);
        this.fragment.updateHideText(this.fragment.getViewModel().getSelectedFiles().size());
        Log.i("SelectableItemsFragment", "updateSelectedImages: " + selecting);
        // The stored selection is handed back to the adapter only when entering, so files picked
        // earlier show as selected again.
        if (selecting) {
            Set<MyFile> selectedImages = this.fragment.getViewModel().getSelectedFiles();
            Log.i("SelectableItemsFragment", "restoreSelectedImages: selected Images: " + selectedImages.size());
            this.fragment.getSelectionAdapter().restoreSelection(selectedImages);
        }
        return Unit.INSTANCE;
    }
}
