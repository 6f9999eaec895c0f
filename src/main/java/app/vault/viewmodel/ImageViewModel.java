package app.vault.viewmodel;

import android.app.Application;

import androidx.lifecycle.y_2;

import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import db.migration.FileListener;
import app.imagedb.ImageRepository;
import items.ImageFile;
import app.vault.ui2.ScanState;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Image counterpart of the file view models; the overrides below expose its repository, state
 * flow, selection and loading flag to BaseFileViewModel.
 */
public final class ImageViewModel extends BaseFileViewModel {
    public final ImageRepository repository;
    public final ll.k_2<ScanState<MyFile>> files;
    public int count;
    public Set<? extends MyFile> selectedFiles;
    public final y_2<Boolean> isLoading;
    public y_2<Map<String, List<ImageFile>>> folders;

    public ImageViewModel(Application application) {
        super(application);
        this.files = cj.g_2.b(0, 0, null, 7);
        this.selectedFiles = nk.r_2.c;
        this.isLoading = new y_2<>(Boolean.FALSE);
        this.folders = new y_2<>();
        this.repository = new ImageRepository(AppRoomDatabase.Companion.getInstance(this.getApplication()).getImageDao());
        // Runs last in the constructor, so the repository and every other field are set before the
        // load block receives this view model.
        il.g_2.b(this, nl.k_2.a, null, new ImageLoadContinuation(this, null), 2, null);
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
        // The unchecked cast only widens the wildcard for reading; adding a different MyFile
        // subtype through it would break the set's real element type.
        return (Set<MyFile>) this.selectedFiles;
    }

    @Override
    public void setSelectedFiles(Set<? extends MyFile> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    @Override
    public y_2<Boolean> getLoading() {
        return this.isLoading;
    }
}
