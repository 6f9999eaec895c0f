package app.vault.viewmodel;

import android.app.Application;

import androidx.lifecycle.y_2;

import app.audio.AudioFileRepository;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import db.migration.FileListener;
import items.AudioFile;
import app.vault.ui2.ScanState;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Audio counterpart of the file view models; the BaseFileViewModel overrides below expose its
 * repository as the file listener, its state flow, its selection and its loading flag.
 */
public final class AudioViewModel extends BaseFileViewModel {
    public final AudioFileRepository repository;
    public final ll.k_2<ScanState<MyFile>> files;
    public Set<? extends MyFile> selectedFiles;
    public final y_2<Boolean> isLoading;
    public y_2<Map<String, List<AudioFile>>> folders;
    public int count;

    public AudioViewModel(Application app) {
        super(app);
        this.files = cj.g_2.b(0, 0, null, 7);
        this.selectedFiles = nk.r_2.c;
        this.isLoading = new y_2<>(Boolean.FALSE);
        this.folders = new y_2<>();
        this.repository = new AudioFileRepository(AppRoomDatabase.Companion.getInstance(this.getApplication()).getAudioDao());
        // Runs last in the constructor, so every field, the repository included, is assigned
        // before the load block receives this view model.
        il.g_2.b(this, nl.k_2.a, null, new AudioLoadContinuation(this, null), 2, null);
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
        // subtype through the returned set would break the set's real element type.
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
