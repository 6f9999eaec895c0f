/*
 * Moves files from a hidden folder on external storage into the app's database-backed storage and
 * reports progress on a shared flow. checkPreviousVersionData lists the Image, Audio, Video and
 * Files subfolders into typed file records and the Intruder subfolder into intruder records. It
 * then collects the flow built by hideSelectedFiles, saving each finished file through the
 * repository that matches its type. On Error or Finished it hands the intruder records to
 * moveIntruders, which moves them and then either emits an Error on events or deletes the whole
 * hidden folder. Both methods launch on the IO dispatcher in the view model's own scope and use
 * the companion's fixed folder paths.
 */
package app.vault.viewmodel

import android.app.Application
import android.media.MediaMetadataRetriever
import android.os.Environment
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import app.audio.AudioFileRepository
import app.document.DocumentRepository
import app.imagedb.ImageRepository
import app.intruder.IntruderRepository
import app.video.store.VideoRepository
import app.vault.files.ScanState
import app.vault.files.hideSelectedFiles
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity
import com.solvobex.calculator.photo.vault.obj.MyFile
import db.FileListener
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flow
import java.io.File
import java.text.SimpleDateFormat
import java.util.Random
import model.AudioFile
import model.DocumentFile
import model.ImageFile
import model.VideoFile

/**
 * Acts as its own coroutine scope, so each method launches its work directly and gets back a Job
 * tied to the view model's lifetime.
 */
class MainViewModel(app: Application) : AndroidViewModel(app), CoroutineScope {

    /**
     * Both methods emit migration states here. With the default settings (no replay, no buffer),
     * an emit made while nothing collects is dropped, and one made while a collector is busy
     * suspends until that collector takes it.
     */
    private val events = MutableSharedFlow<ScanState<MyFile>>()

    // One job for every launch, cancelled when the view model is cleared.
    override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    /**
     * Cancelling the scope stops launched coroutines at their next suspension point, such as an
     * emit or a collect.
     */
    override fun onCleared() {
        cancel()
    }

    /**
     * Returns the launched Job, so a caller can join or cancel the migration. When the hidden
     * folder is absent, the coroutine only logs and ends.
     */
    fun checkPreviousVersionData(): Job {

        return launch(Dispatchers.IO) {
            Log.i("MainViewModel", "checkPreviousVersionData: movePreviousVersionData: checking")
            if (hiddenDir.exists()) {
                // Files of every kind go into one set and are handed over in a single pass.
                // Intruders are kept apart because they are moved only after that pass reports
                // Error or Finished.
                val myFileSet = mutableSetOf<MyFile>()
                val intruderSet = mutableSetOf<IntruderEntity>()
                // One retriever serves both the audio and the video loops and is released after
                // both have run.
                val retriever = MediaMetadataRetriever()

                // listFiles() returns null when the path is not a readable directory, so the guard
                // skips that case. The later ?. calls cover a listing that turns null between
                // calls.
                if (imagesDir.exists() && !imagesDir.listFiles().isNullOrEmpty()) {
                    Log.i(
                        "MainViewModel",
                        "checkPreviousVersionData: no of images: ${imagesDir.listFiles()?.size}"
                    )
                    // Each image gets a random Int id, its path in both path fields, and the
                    // default album in both album fields. Times are converted from milliseconds to
                    // seconds, for example 1,700,000,000,123 ms becomes 1,700,000,000.
                    imagesDir.listFiles()?.forEach {
                        myFileSet.add(
                            ImageFile(
                                Random().nextInt(),
                                it.name,
                                it.length(),
                                it.path,
                                it.path,
                                ImageFile.DEFAULT_ALBUM,
                                ImageFile.DEFAULT_ALBUM,
                                it.lastModified() / 1000,
                                it.lastModified() / 1000,
                                false
                            )
                        )
                    }
                } else {
                    Log.i("MainViewModel", "checkPreviousVersionData: nothing found in imagesDirectory")
                }

                if (audioDir.exists() && !audioDir.listFiles().isNullOrEmpty()) {
                    audioDir.listFiles()?.forEach {
                        // An unreadable or corrupt file keeps the default duration.
                        val duration = runCatching {
                            retriever.setDataSource(it.path)
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        }.getOrNull()
                        // Audio and video records put a fixed folder label in both album fields,
                        // unlike images. The duration string from the retriever is parsed to a
                        // Long, and the fixed fallback is used when it is missing.
                        val audio = AudioFile(
                            Random().nextInt(),
                            it.name,
                            it.length(),
                            it.path,
                            it.path,
                            "Downloads/Vault Restored",
                            "Downloads/Vault Restored",
                            it.lastModified() / 1000,
                            it.lastModified() / 1000,
                            false,
                            duration?.toLong() ?: 99999876L
                        )
                        Log.i("MainViewModel", "checkPreviousVersionData: AUDIOFILE : $audio")
                        myFileSet.add(audio)
                    }
                } else {
                    Log.i("MainViewModel", "checkPreviousVersionData: nothing found in audioDirectory")
                }

                if (videoDir.exists() && !videoDir.listFiles().isNullOrEmpty()) {
                    videoDir.listFiles()?.forEach {
                        // An unreadable or corrupt file keeps the default duration.
                        val duration = runCatching {
                            retriever.setDataSource(it.path)
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                        }.getOrNull()
                        val video = VideoFile(
                            Random().nextInt(),
                            it.name,
                            it.length(),
                            it.path,
                            it.path,
                            "Downloads/Vault Restored",
                            "Downloads/Vault Restored",
                            it.lastModified() / 1000,
                            it.lastModified() / 1000,
                            false,
                            duration?.toLong() ?: 99999876L
                        )
                        myFileSet.add(video)
                    }
                } else {
                    Log.i("MainViewModel", "checkPreviousVersionData: nothing found in videoDirectory")
                }
                // Released once, after the audio and video loops. The document and intruder loops
                // below do not need it.
                retriever.release()

                if (filesDir.exists() && !filesDir.listFiles().isNullOrEmpty()) {
                    filesDir.listFiles()?.forEach {
                        // Documents read the timestamp through a new File on the same path, which
                        // yields the same seconds value as the other kinds.
                        val document = DocumentFile(
                            Random().nextInt(),
                            it.name,
                            it.length(),
                            it.path,
                            it.path,
                            "Downloads/Vault Restored",
                            "Downloads/Vault Restored",
                            File(it.path).lastModified() / 1000,
                            File(it.path).lastModified() / 1000,
                            false
                        )
                        myFileSet.add(document)
                    }
                } else {
                    Log.i("MainViewModel", "checkPreviousVersionData: nothing found in filesDirectory")
                }

                if (intruderDir.exists() && !intruderDir.listFiles().isNullOrEmpty()) {
                    intruderDir.listFiles()?.forEach {
                        // Intruder records keep the raw millisecond timestamp rather than seconds,
                        // and their last field is set to true.
                        val intruderEntity = IntruderEntity(
                            Random().nextInt(),
                            it.name,
                            it.lastModified(),
                            it.path,
                            true
                        )
                        Log.i("MainViewModel", "checkPreviousVersionData: ${intruderEntity.creationData}")
                        // File.lastModified() returns 0 when the time cannot be read, so any
                        // non-positive value logs a placeholder. Other values are formatted with
                        // the default locale's date-time style.
                        val readable = if (intruderEntity.creationData <= 0) "~.~"
                        else SimpleDateFormat.getDateTimeInstance().format(intruderEntity.creationData)
                        Log.i(
                            "MainViewModel",
                            "checkPreviousVersionData: Readable: $readable"
                        )
                        intruderSet.add(intruderEntity)
                    }
                }
                // move the collected files; intruders are moved once the transfer finishes or fails
                Log.i("MainViewModel", "checkPreviousVersionData: total files to move: ${myFileSet.size}")
                // Reassigned on every FileDone according to the file's runtime type. A file
                // matching none of the four types keeps whatever repository the previous file set,
                // or null before the first one.
                var fileListener: FileListener? = null
                // Fetched once and shared by every repository built during collection.
                val database = AppRoomDatabase.companion.getInstance(getApplication<Application>())
                // States are handled one at a time inside this IO coroutine. moveIntruders
                // launches its own coroutine, so this method's Job can complete before the
                // intruders have been moved.
                flow { hideSelectedFiles(myFileSet.toSet()) }
                    .collect { state ->
                        when (state) {
                            is ScanState.Started -> {
                                // The incoming counts are not forwarded, and listeners always get
                                // Started with a total of 0.
                                events.emit(ScanState.Started())
                            }
                            is ScanState.Error -> {
                                // The error message is passed on to moveIntruders, which
                                // reports it and never deletes the hidden directory.
                                moveIntruders(intruderSet, state.errorMessage)
                            }
                            is ScanState.FileDone -> {
                                // Builds a fresh repository over the DAO that matches the finished
                                // file's type.
                                when (state.file) {
                                    is ImageFile -> {
                                        fileListener = ImageRepository(database.imageDao)
                                    }
                                    is AudioFile -> {
                                        fileListener = AudioFileRepository(database.audioDao)
                                    }
                                    is VideoFile -> {
                                        fileListener = VideoRepository(database.videoDao)
                                    }
                                    is DocumentFile -> {
                                        fileListener = DocumentRepository(database.documentDao)
                                    }
                                }
                                // The Boolean result of delete is ignored. A source file that
                                // cannot be removed stays until the hidden folder is deleted
                                // recursively on success.
                                File(state.file.originalPath).delete()
                                // Skipped when fileListener is still null, because no typed file
                                // has been seen yet.
                                fileListener?.onFileChosen(state.file)
                            }
                            is ScanState.Finished -> {
                                // A null message selects the success path, which ends by deleting
                                // the hidden folder.
                                moveIntruders(intruderSet, null)
                            }
                        }
                    }
            } else {
                // Without the hidden folder, nothing is collected and events receives nothing.
                Log.i("MainViewModel", "checkPreviousVersionData: .hiddendatacalculator does not exists")
            }
        }
    }

    /**
     * A non-null errorMessage means the transfer failed and is reported as an error, keeping the old
     * folder. Null means success, so the whole hidden directory is deleted once intruders are
     * handled.
     */
    fun moveIntruders(intruders: Set<IntruderEntity>?, errorMessage: String?): Job {

        // Runs as a separate coroutine on IO. Its Job is independent of the caller's Job, so
        // joining the caller does not wait for it.
        return launch(Dispatchers.IO) {

            // A null or empty set skips moving, but the outcome still follows errorMessage.
            if (intruders != null && intruders.isNotEmpty()) {
                // The database and repository are only fetched when there are intruder records to
                // move.
                val intruderDao =
                    AppRoomDatabase.companion.getInstance(getApplication<Application>())
                        .intruderDao
                val intruderRepository = IntruderRepository(intruderDao)
                // Each intruder reported as moved has its record removed through the repository.
                moveIntruderFiles(intruders)
                    .collect { state ->
                        when (state) {
                            is ScanState.FileDone -> {
                                intruderRepository.delete(state.file)
                            }
                            is ScanState.Error -> {
                                // An earlier transfer error, if any, follows the message.
                                events.emit(ScanState.Error(state.errorMessage + (errorMessage ?: "")))
                            }
                            is ScanState.Finished -> {
                                Log.i("MainViewModel", "moveIntruders: all intruders moved out")
                                // When an earlier transfer error exists, it is reported here even
                                // if every intruder moved, and the hidden folder is kept.
                                if (errorMessage != null) {
                                    events.emit(ScanState.Error(errorMessage))
                                } else {
                                    // Removes the hidden folder and everything under it, including
                                    // all five subfolders. The Boolean result is not checked.
                                    hiddenDir.deleteRecursively()
                                }
                            }
                        }
                    }
            } else if (errorMessage != null) {
                // With no intruders, a failed transfer is reported at once and the hidden folder
                // is kept.
                events.emit(ScanState.Error(errorMessage))
            } else {
                // With no intruders and no error, the hidden folder is deleted straight away.
                hiddenDir.deleteRecursively()
            }
        }
    }

    companion object {
        /**
         * Built once when the class loads. For a storage root of /storage/emulated/0, hiddenDir is
         * /storage/emulated/0/.hiddendatacalculator, and imagesDir appends /Image to that.
         */
        private val hiddenDirPath =
            Environment.getExternalStorageDirectory().absolutePath + File.separator + ".hiddendatacalculator"
        private val hiddenDir = File(hiddenDirPath)
        private val imagesDir = File(hiddenDir.absolutePath + File.separator + "Image")
        private val audioDir = File(hiddenDir.absolutePath + File.separator + "Audio")
        private val videoDir = File(hiddenDir.absolutePath + File.separator + "Video")
        private val filesDir = File(hiddenDir.absolutePath + File.separator + "Files")
        private val intruderDir = File(hiddenDir.absolutePath + File.separator + "Intruder")
    }
}
