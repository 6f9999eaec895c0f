package app.vault.viewmodel

import android.app.Application
import android.media.MediaScannerConnection
import android.os.Environment
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import app.vault.files.ScanState
import app.vault.files.deleteSelectedFiles
import app.vault.files.hideSelectedFiles
import app.logging.log
import com.solvobex.calculator.photo.vault.obj.MyFile
import db.FileListener
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * What the image, video, audio and document view models share: hiding the selected files into
 * the vault, deleting and recovering hidden files. Each step is recorded through the category's
 * repository (the file listener) and reported on the state flow.
 */
abstract class BaseFileViewModel(app: Application) : AndroidViewModel(app), CoroutineScope {
    private val job = SupervisorJob()

    override val coroutineContext = job + Dispatchers.Main

    abstract val fileListener: FileListener

    abstract val stateFlow: MutableSharedFlow<ScanState<MyFile>>

    abstract var selectedFiles: Set<MyFile>

    abstract val loading: MutableLiveData<Boolean>

    // Starts off, so a category screen sets its app bar as soon as it observes this.
    val selectionMode = MutableLiveData(false)

    fun selectFiles(files: Set<MyFile>) {
        selectedFiles = files
    }

    /**
     * Moves the selected files into the vault folder; each one moved is recorded in its table.
     */
    fun hideSelected(): Job {
        val files = selectedFiles
        loading.value = true
        return launch(Dispatchers.IO) {
            flow { hideSelectedFiles(files) }.collect { state ->
                if (state is ScanState.FileDone) fileListener.onFileChosen(state.file)
                stateFlow.emit(state)
            }
            selectedFiles = emptySet()
            loading.postValue(false)
        }
    }

    /**
     * Deletes hidden files for good: the file first, then its row.
     */
    fun deleteFiles(files: Collection<MyFile>): Job {
        val toDelete = files.toSet()
        return launch(Dispatchers.IO) {
            flow { deleteSelectedFiles(toDelete) }.collect { state ->
                if (state is ScanState.FileDone) fileListener.onFileRemoved(state.file)
                stateFlow.emit(state)
            }
        }
    }

    /**
     * Recovers each file, then clears the selection.
     */
    fun unhideFiles(files: Set<MyFile>, toRestoreFolder: Boolean) {
        for (file in files) unhideFile(file, toRestoreFolder)
        selectedFiles = emptySet()
    }

    /**
     * Moves a hidden file back to where it was found, or with toRestoreFolder to the vault's
     * restore folder in Downloads, and removes its row.
     */
    fun unhideFile(file: MyFile, toRestoreFolder: Boolean?): Job {
        return launch(Dispatchers.IO) {
            stateFlow.emit(ScanState.Started(1))
            try {
                val hidden = File(file.currentPath)
                val target = if (toRestoreFolder == true) {
                    File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Vault Restored/${file.name}")
                } else {
                    File(file.originalPath)
                }
                target.parentFile?.mkdirs()
                hidden.copyTo(target, overwrite = true)
                hidden.delete()
                file.currentPath = target.path
                fileListener.onFileRemoved(file)
                MediaScannerConnection.scanFile(getApplication(), arrayOf(target.path), null, null)
                stateFlow.emit(ScanState.FileDone(file))
                stateFlow.emit(ScanState.Finished(1))
            } catch (e: Exception) {
                e.log()
                stateFlow.emit(ScanState.Error("Could not recover ${file.name} (${e.localizedMessage})"))
            }
        }
    }

    override fun onCleared() {
        job.cancel()
    }
}
