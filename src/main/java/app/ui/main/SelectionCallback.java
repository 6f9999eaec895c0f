package app.ui.main;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.util.Set;

import selection.ItemModel;

/**
 * Receives single and bulk selections, resets and loading state changes.
 */
public interface SelectionCallback {
    void onItemSelected(ItemModel itemModel);

    void onItemsSelected(Set<? extends MyFile> files);

    void onReset();

    void onLoadingChanged(boolean loading);
}
