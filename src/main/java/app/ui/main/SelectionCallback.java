package app.ui.main;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.util.Set;

import app.ui.selection.ItemSelectionListener;

/**
 * A category list's selection: its listener, a restored selection, select all and selection mode.
 */
public interface SelectionCallback {
    void attachItemSelectionListener(ItemSelectionListener listener);

    void restoreSelection(Set<? extends MyFile> files);

    void toggleSelectAll();

    void setSelectionMode(boolean inSelectionMode);
}
