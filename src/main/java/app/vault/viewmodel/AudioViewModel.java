/*
 * Audio file view model. It builds an AudioFileRepository over the audio DAO of the
 * AppRoomDatabase instance, exposes it as the FileListener, and keeps the scan-state flow, the
 * selected files and a loading flag for the BaseFileViewModel contract. The constructor assigns
 * every field and then launches AudioLoadContinuation on the main dispatcher with this view model
 * as scope. The block is dispatched rather than run inside the constructor, and the repository is
 * already assigned when it is launched.
 */
package app.vault.viewmodel;

import kotlin.collections.SetsKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.audio.AudioFileRepository;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import db.FileListener;
import model.AudioFile;
import app.vault.files.ScanState;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AudioViewModel extends BaseFileViewModel {
    public final AudioFileRepository repository;
    public final MutableSharedFlow<ScanState<MyFile>> scanStates;
    public Set<? extends MyFile> selectedFiles;
    public final MutableLiveData<Boolean> isLoading;
    /**
     * Holds no value until something sets it, so observers receive nothing before then.
     */
    public MutableLiveData<Map<String, List<AudioFile>>> folders;
    public int folderPosition;

    public AudioViewModel(Application app) {
        super(app);
        // No replay and no extra buffer with SUSPEND: an emit waits until every current collector
        // takes the state, and a collector that subscribes later misses earlier states.
        this.scanStates = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.selectedFiles = SetsKt.emptySet();
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.folders = new MutableLiveData<>();
        this.repository = new AudioFileRepository(AppRoomDatabase.Companion.getInstance(this.getApplication()).getAudioDao());
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new AudioLoadContinuation(this, null));
    }

    @Override
    public FileListener getFileListener() {
        return this.repository;
    }

    @Override
    public MutableSharedFlow<ScanState<MyFile>> getStateFlow() {
        return this.scanStates;
    }

    @Override
    public Set<MyFile> getSelectedFiles() {
        // Returns the stored set itself under the wider type, with no copy; after setSelectedFiles
        // replaces the reference, callers must call again to see the new set.
        return (Set<MyFile>) this.selectedFiles;
    }

    @Override
    public void setSelectedFiles(Set<? extends MyFile> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return isLoading;
    }
}
