/*
 * Video file view model. It builds a VideoRepository over the video DAO of the AppRoomDatabase
 * instance and exposes it as the FileListener. It also keeps the scan-state flow, the selected
 * files and a loading flag of the BaseFileViewModel contract. The constructor assigns every field
 * and then launches VideoLoadContinuation on the main dispatcher with this view model as scope.
 * The block is dispatched rather than run inline, with the repository already in place.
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

import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import db.FileListener;
import model.VideoFile;
import app.vault.files.ScanState;
import app.video.store.VideoRepository;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class VideoViewModel extends BaseFileViewModel {
    public final VideoRepository repository;
    public final MutableSharedFlow<ScanState<MyFile>> scanStates;
    public int folderPosition;
    /**
     * Holds no value until one is set, so observers see nothing before then.
     */
    public MutableLiveData<Map<String, List<VideoFile>>> folders;
    /**
     * Starts null; nothing in this class assigns it.
     */
    public Long selectedId;
    public Set<? extends MyFile> selectedFiles;
    public final MutableLiveData<Boolean> isLoading;

    public VideoViewModel(Application application) {
        super(application);
        // No replay and no spare buffer: an emit suspends until each current collector has the
        // state, and later collectors never see it.
        this.scanStates = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.selectedFiles = SetsKt.emptySet();
        this.folders = new MutableLiveData<>();
        this.repository = new VideoRepository(AppRoomDatabase.Companion.getInstance(this.getApplication()).getVideoDao());
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new VideoLoadContinuation(this, null));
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
        // Same set object cast to the wider type, with no copy.
        return (Set<MyFile>) this.selectedFiles;
    }

    @Override
    public void setSelectedFiles(Set<? extends MyFile> selectedFiles) {
        // Keeps the passed reference directly, with no copy and no null check.
        this.selectedFiles = selectedFiles;
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return this.isLoading;
    }
}
