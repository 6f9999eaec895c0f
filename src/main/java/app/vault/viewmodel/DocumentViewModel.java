package app.vault.viewmodel;

import android.app.Application;

import androidx.lifecycle.y_2;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import db.migration.FileListener;
import app.document.DocumentRepository;
import items.DocumentFile;
import app.vault.ui2.ScanState;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Document counterpart of the file view models; the overrides below hand its repository, state
 * flow, selection and loading flag to BaseFileViewModel.
 */
public final class DocumentViewModel extends BaseFileViewModel {
    public final DocumentRepository repository;
    public final ll.k_2<ScanState<MyFile>> files;
    public int count;
    public y_2<Map<String, List<DocumentFile>>> folders;
    public Set<? extends MyFile> selectedFiles;
    public final y_2<Boolean> isLoading;

    public DocumentViewModel(Application app) {
        super(app);
        this.files = cj.g_2.b(0, 0, null, 7);
        this.folders = new y_2<>();
        this.selectedFiles = nk.r_2.c;
        this.isLoading = new y_2<>(Boolean.FALSE);
        // Unlike the image, audio and video view models, this opens the database through
        // App.getContext2() instead of getApplication().
        this.repository = new DocumentRepository(AppRoomDatabase.Companion.getInstance(App.getContext2()).getDocumentDao());
        // Kept last so all fields are assigned before the load block receives this view model.
        il.g_2.b(this, nl.k_2.a, null, new DocumentLoadContinuation(this, null), 2, null);
    }

    @Override
    public FileListener getFileListener() {
        return this.repository;
    }

    @Override
    public ll.k_2<ScanState<MyFile>> getStateFlow() {
        return this.files;
    }

    @Override
    public Set<MyFile> getSelectedFiles() {
        // Unchecked cast for reading only; adding another MyFile subtype through it would break
        // the set's real element type.
        return (Set<MyFile>) this.selectedFiles;
    }

    @Override
    public void setSelectedFiles(Set<? extends MyFile> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    @Override
    public y_2<Boolean> getLoading() {
        return isLoading;
    }
}
