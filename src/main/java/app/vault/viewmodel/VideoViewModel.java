package app.vault.viewmodel;

import android.app.Application;

import androidx.lifecycle.y_2;

import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import db.migration.FileListener;
import items.VideoFile;
import app.vault.ui2.ScanState;
import app.video.store.VideoRepository;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Video counterpart of the file view models; apart from the extra selectedId field, it has the
 * same overrides as the image, audio and document ones.
 */
public final class VideoViewModel extends BaseFileViewModel {
    public final VideoRepository repository;
    public final ll.k_2<ScanState<MyFile>> files;
    public int count;
    public y_2<Map<String, List<VideoFile>>> folders;
    public Long selectedId;
    public Set<? extends MyFile> selectedFiles;
    public final y_2<Boolean> isLoading;

    public VideoViewModel(Application application) {
        super(application);
        this.files = cj.g_2.b(0, 0, null, 7);
        this.isLoading = new y_2<>(Boolean.FALSE);
        this.selectedFiles = nk.r_2.c;
        this.folders = new y_2<>();
        this.repository = new VideoRepository(AppRoomDatabase.Companion.getInstance(this.getApplication()).getVideoDao());
        // Kept last, so every field, the repository included, is assigned before the load block
        // receives this view model.
        il.g_2.b(this, nl.k_2.a, null, new VideoLoadContinuation(this, null), 2, null);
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
