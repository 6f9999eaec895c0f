package app.ui.main;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.util.Set;

import app.ui.selection.ItemSelectionListener;

/**
 * Receives single and bulk selections, resets and loading state changes.
 */
public interface SelectionCallback {
    void onItemSelected(ItemSelectionListener itemModel);

    void onItemsSelected(Set<? extends MyFile> files);

    void onReset();

    void onLoadingChanged(boolean loading);
}
