package vault.fragments;

import android.util.Log;

import com.solvobex.calculator.photo.vault.obj.MyFile;
import androidx.transition.TransitionManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;

import checks.ArgChecker;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;
import java.util.Set;

public final class SelectionModeObserver extends Lambda<Unit> implements Function1<Object, Unit> {
    public final SelectableItemsFragment fragment;

    public SelectionModeObserver(SelectableItemsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Object o) {
        Boolean it = (Boolean) o;
        // Reads the old selectionMode, because the flag is overwritten just below.
        if (!this.fragment.selectionMode) {
            BaseTransientBottomBar snackbar = this.fragment.snackbar;
            if (snackbar != null) {
                snackbar.dismiss();
            }
        }
        SelectableItemsFragment selectableItemsFragment = this.fragment;
        ArgChecker.checkNotNullExpressionValue(it, "it");
        selectableItemsFragment.selectionMode = it;
        SelectableItemsFragment transitionFragment = this.fragment;
        boolean selecting = it;
        Objects.requireNonNull(transitionFragment);
        // Animate the swap between the action button and the unhide button.
        MaterialContainerTransform transition = new MaterialContainerTransform();
        transition.setStartView(selecting ? transitionFragment.getActionButton() : transitionFragment.getUnhideButton());
        transition.setEndView(selecting ? transitionFragment.getUnhideButton() : transitionFragment.getActionButton());
        transition.setPathMotion(new MaterialArcMotion());
        transition.setScrimColor(0);
        TransitionManager.beginDelayedTransition(transitionFragment.getRootContainer(), transition);
        // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden button keeps its layout space.
        transitionFragment.getUnhideButton().setVisibility(selecting ? 0 : 4);
        transitionFragment.getActionButton().setVisibility(selecting ? 4 : 0);
        // Resets the label first. It is recomputed from the stored selection after the adapter and
        // app bar have been updated.
        transitionFragment.updateHideText(0);
        SelectableItemsFragment selectableItemsFragment2 = this.fragment;
        boolean selectingNow = it;
        selectableItemsFragment2.getSelectionAdapter().onLoadingChanged(selectingNow);
        this.fragment.updateAppBar(it);
        SelectableItemsFragment selectableItemsFragment3 = this.fragment;
        selectableItemsFragment3.updateHideText(selectableItemsFragment3.getViewModel().getSelectedFiles().size());
        SelectableItemsFragment selectableItemsFragment4 = this.fragment;
        boolean selectionMode = it;
        Objects.requireNonNull(selectableItemsFragment4);
        Log.i("SelectableItemsFragment", "updateSelectedImages: " + selectionMode);
        // The stored selection is pushed back into the adapter only when entering selection mode.
        if (selectionMode) {
            Set<MyFile> selectedImages = selectableItemsFragment4.getViewModel().getSelectedFiles();
            Log.i("SelectableItemsFragment", "restoreSelectedImages: selected Images: " + selectedImages.size());
            selectableItemsFragment4.getSelectionAdapter().onItemsSelected(selectedImages);
        }
        return Unit.INSTANCE;
    }
}
