/*
 * Document file view model. It builds a DocumentRepository over the document DAO of the
 * AppRoomDatabase instance and exposes it as the FileListener. It also keeps the scan-state flow,
 * the selected files and a loading flag required by BaseFileViewModel. Once every field is set,
 * the constructor launches DocumentLoadContinuation on the main dispatcher with this view model as
 * scope, so the block is dispatched rather than run inline and finds the repository assigned.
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

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import db.FileListener;
import app.document.DocumentRepository;
import model.DocumentFile;
import app.vault.files.ScanState;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DocumentViewModel extends BaseFileViewModel {
    public final DocumentRepository repository;
    public final MutableSharedFlow<ScanState<MyFile>> scanStates;
    public int folderPosition;
    /**
     * Has no value until something sets it, so observers receive nothing before that.
     */
    public MutableLiveData<Map<String, List<DocumentFile>>> folders;
    public Set<? extends MyFile> selectedFiles;
    public final MutableLiveData<Boolean> isLoading;

    public DocumentViewModel(Application app) {
        super(app);
        // Zero replay and zero extra buffer with SUSPEND: an emit waits for all active collectors,
        // and new collectors get no earlier state.
        this.scanStates = SharedFlowKt.MutableSharedFlow(0, 0, BufferOverflow.SUSPEND);
        this.folders = new MutableLiveData<>();
        this.selectedFiles = SetsKt.emptySet();
        this.isLoading = new MutableLiveData<>(Boolean.FALSE);
        // Unlike the image, audio and video view models, this opens the database through
        // App.getContext() instead of getApplication().
        this.repository = new DocumentRepository(AppRoomDatabase.Companion.getInstance(App.getContext()).getDocumentDao());
        BuildersKt.launch(this, Dispatchers.getMain(), CoroutineStart.DEFAULT, new DocumentLoadContinuation(this, null));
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
        // Same set object cast to the wider type, with no copy made.
        return (Set<MyFile>) this.selectedFiles;
    }

    @Override
    public void setSelectedFiles(Set<? extends MyFile> selectedFiles) {
        // Stores the given reference as is, with no copy and no null check.
        this.selectedFiles = selectedFiles;
    }

    @Override
    public MutableLiveData<Boolean> getLoading() {
        return isLoading;
    }
}
