/*
 * Image file view model. It builds an ImageRepository over the image DAO of the AppRoomDatabase
 * instance, exposes it as the FileListener, and keeps the scan-state flow, the selected files and
 * a loading flag for BaseFileViewModel. The constructor sets every field first and then launches
 * ImageLoadContinuation on the main dispatcher with this view model as scope. The block is
 * therefore dispatched after the repository exists instead of running inside the constructor.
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
import app.imagedb.ImageRepository;
import model.ImageFile;
import app.vault.files.ScanState;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ImageViewModel extends BaseFileViewModel {
    public final ImageRepository repository;
    public final MutableSharedFlow<ScanState<MyFile>> scanStates;
    public int folderPosition;
    public Set<? extends MyFile> selectedFiles;
    public final MutableLiveData<Boolean> isLoading;
    /**
     * Starts without a value, so observers get nothing until one is set.
     */
    public MutableLiveData<Map<String, List<ImageFile>>> folders;

    public ImageViewModel(Application application) {
        super(application);
        // With replay 0, extra buffer 0 and SUSPEND, each emit suspends until all current
        // collectors receive it, and late collectors never see earlier states.
        this.scanStates = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.selectedFiles = SetsKt.emptySet();
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        this.folders = new MutableLiveData<>();
        this.repository = new ImageRepository(AppRoomDatabase.Companion.getInstance(this.getApplication()).getImageDao());
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new ImageLoadContinuation(this, null));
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
        // Returns the held set itself under the wider type; nothing is copied.
        return (Set<MyFile>) this.selectedFiles;
    }

    @Override
    public void setSelectedFiles(Set<? extends MyFile> selectedFiles) {
        this.selectedFiles = selectedFiles;
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return this.isLoading;
    }
}
