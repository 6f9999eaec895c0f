/*
 * Tests the file side of the vault. A fake MediaStore provider records the deletes that hiding
 * asks for. The first test hides an image through its view model and follows the emitted scan
 * states. The second test deletes and unhides videos, and the third starts the main screen to move
 * files from the older folder layout into the vault. Each test writes real files, whose text is
 * their own name, and waits for the database rows through Background.
 */
package com.solvobex.calculator.photo.vault.data

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import androidx.lifecycle.ViewModelProvider
import app.vault.files.ScanState
import app.vault.viewmodel.ImageViewModel
import app.vault.viewmodel.MainViewModel
import app.vault.viewmodel.VideoViewModel
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase
import com.solvobex.calculator.photo.vault.obj.MyFile
import com.solvobex.calculator.photo.vault.ui.MainActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import model.ImageFile
import model.VideoFile
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

// MediaStore as far as hiding needs it: it records what is deleted from it.
class MediaStoreProvider : ContentProvider() {
    /**
     * Each entry is the content URI and the joined selection arguments, separated by a space.
     */
    val deleted = mutableListOf<String>()

    /**
     * Reports one row deleted without holding any data; only the recorded call matters to the
     * tests.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        deleted.add("$uri ${selectionArgs?.joinToString()}")
        return 1
    }

    /**
     * Returning true lets the provider load; the other operations return nothing because hiding
     * only deletes.
     */
    override fun onCreate() = true
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? = null
    override fun getType(uri: Uri): String? = null
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class VaultFilesTest {
    private val app: Application = RuntimeEnvironment.getApplication()

    /**
     * Creates missing parent folders and writes the file's name as its contents, so a later read
     * shows which file ended up where.
     */
    private fun write(directory: File, name: String): File =
        File(directory, name).apply { parentFile!!.mkdirs(); writeText(name) }

    @Test
    fun hidingMovesTheChosenFilesIntoTheVault() = runBlocking<Unit> {
        // Registering under MediaStore.AUTHORITY routes the view model's content-resolver deletes
        // to this fake.
        val mediaStore = Robolectric.setupContentProvider(MediaStoreProvider::class.java, MediaStore.AUTHORITY)
        val viewModel = ImageViewModel(app)
        val original = write(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "a.jpg")
        val image = ImageFile(11, "a.jpg", original.length(), original.path, original.path, "DCIM/", "DCIM", 1, 1, false)
        val states = mutableListOf<ScanState<MyFile>>()
        // The collector runs on IO as a child of runBlocking, while states are added from that
        // thread.
        val collecting = launch(Dispatchers.IO) { viewModel.stateFlow.collect { states.add(it) } }
        // Waiting for a subscriber before hiding lets the collector see the states from the first
        // one on.
        viewModel.stateFlow.subscriptionCount.first { it > 0 }

        viewModel.selectFiles(setOf(image))
        viewModel.hideSelected().join()
        // join() ends with the hide job, but states may still be reaching the collector, so this
        // polls up to 300 × 10 ms for Finished.
        for (tries in 0 until 300) if (states.lastOrNull() !is ScanState.Finished) Thread.sleep(10)
        // Collecting stateFlow never ends by itself, and runBlocking waits for its children, so
        // without this cancel the test would not return.
        collecting.cancel()

        val hidden = File(app.filesDir, "images/a.jpg")
        assertEquals("a.jpg", hidden.readText())
        assertEquals(hidden.path, Background.awaitSize(viewModel.repository.images, 1)[0].currentPath)
        // Exactly one delete, on the external images URI with the original path as its argument.
        assertEquals(listOf("${MediaStore.Images.Media.EXTERNAL_CONTENT_URI} ${original.path}"), mediaStore.deleted)
        // With one file selected, Started and Finished both carry 1.
        assertEquals(ScanState.Started<MyFile>(1), states.first())
        assertTrue(states.any { it is ScanState.InProgress })
        assertEquals(ScanState.Finished<MyFile>(1), states.last())
        assertTrue(viewModel.selectedFiles.isEmpty())
    }

    @Test
    fun deletedFilesLoseTheirRowsAndRecoveredFilesGoBack() = runBlocking<Unit> {
        val viewModel = VideoViewModel(app)
        val vault = File(app.filesDir, "videos")
        val movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES)
        // Each video sits in the vault's videos folder, while its original path under Movies does
        // not exist yet.
        val deleted = VideoFile(1, "d.mp4", 1, File(movies, "d.mp4").path, write(vault, "d.mp4").path, "Movies/", "Movies", 1, 1, false, 5)
        val recovered = VideoFile(2, "r.mp4", 1, File(movies, "r.mp4").path, write(vault, "r.mp4").path, "Movies/", "Movies", 1, 1, false, 5)
        val moved = VideoFile(3, "m.mp4", 1, File(movies, "m.mp4").path, write(vault, "m.mp4").path, "Movies/", "Movies", 1, 1, false, 5)
        // The listener records the rows off the main thread; all three must exist before the view
        // model acts on them.
        Background.run { listOf(deleted, recovered, moved).forEach { viewModel.fileListener.onFileChosen(it) } }
        Background.awaitSize(viewModel.repository.videos, 3)

        viewModel.deleteFiles(listOf(deleted)).join()
        assertFalse(File(vault, "d.mp4").exists())
        // With false the file goes back to its original path under Movies. With true it goes to
        // Downloads/Vault Restored, and the same object's currentPath is updated, as read below.
        viewModel.unhideFile(recovered, false).join()
        assertEquals("r.mp4", File(movies, "r.mp4").readText())
        viewModel.unhideFile(moved, true).join()
        val restored = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Vault Restored/m.mp4")
        assertEquals(restored.path, moved.currentPath)
        assertTrue(restored.exists())
        // The vault copy is gone, so unhiding moves the file rather than copying it.
        assertFalse(File(vault, "r.mp4").exists())
        // Deleting and both kinds of unhiding remove the rows, leaving none of the three.
        Background.awaitSize(viewModel.repository.videos, 0)
    }

    @Test
    fun theMainScreenMovesTheOldVersionsDataIntoTheVault() {
        // The view model keeps the folder it found first, which an earlier test may have set.
        val oldFolder = MainViewModel::class.java.getDeclaredField("hiddenDir").apply { isAccessible = true }.get(null) as File
        // Files in the Image and Intruder subfolders should land in the vault's images and
        // intruders folders.
        write(File(oldFolder, "Image"), "old.jpg")
        // This modification time, 1_600_000_000_000 ms, divided by 1000 gives the 1_600_000_000
        // expected below.
        write(File(oldFolder, "Intruder"), "intruder.jpg").setLastModified(1_600_000_000_000)
        // A corrupt recording is moved too, with no duration to read.
        val corrupt = write(File(oldFolder, "Audio"), "corrupt.mp3")
        // Robolectric's retriever throws for this path, so reading the recording's metadata fails
        // as it would on a damaged file.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(corrupt.path), IllegalArgumentException("corrupt"))

        // The view-model factory keeps the first Application it was given, an earlier test's.
        ViewModelProvider.AndroidViewModelFactory::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        // Starting the activity begins the move on another thread; this polls up to 500 × 10 ms
        // until the old folder is gone.
        Robolectric.buildActivity(MainActivity::class.java).setup()
        for (tries in 0 until 500) {
            if (!oldFolder.exists()) break
            Thread.sleep(10)
        }

        assertFalse(oldFolder.exists())
        assertEquals("old.jpg", File(app.filesDir, "images/old.jpg").readText())
        assertEquals("corrupt.mp3", File(app.filesDir, "audios/corrupt.mp3").readText())
        val database = AppRoomDatabase.companion.getInstance(app)
        // One image row shows old.jpg was recorded once.
        assertEquals(1, Background.awaitSize(database.imageDao.allImages, 1).size)
        val intruder = Background.awaitSize(database.intruderDao.allIntruders, 1)[0]
        assertEquals(File(app.filesDir, "intruders/intruder.jpg").path, intruder.imagePath)
        // in seconds, as the intruder screen reads its own captures
        assertEquals(1_600_000_000L, intruder.creationData)
    }
}
