package app.ui.selection;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.util.Set;

/**
 * Told by a category screen's list when a file is tapped outside selection mode and when the
 * selection changes.
 */
public interface ItemSelectionListener {
    void onFileClicked(MyFile file);

    void onSelectionChanged(Set<? extends MyFile> selectedFiles);
}
