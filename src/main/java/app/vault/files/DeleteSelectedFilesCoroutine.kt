/*
 * Deletes each selected file from disk, emitting a FileDone state for every successful deletion
 * and then a single closing Error or Finished state. Once one file fails, the loop keeps running
 * but tries no later files. A path that no longer exists is skipped without an emit or an error.
 */
package app.vault.files

import android.util.Log
import com.solvobex.calculator.photo.vault.obj.MyFile
import java.io.File
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ScanState<MyFile>>.deleteSelectedFiles(
    filesToDelete: Set<MyFile>
) {

    var hasError = false
    var errorMessage: String? = null
    for (currentFile in filesToDelete) {
        // After the first failure this guard turns the remaining iterations into no-ops, so only
        // the first error message is kept.
        if (!hasError) {
            try {
                val hiddenFile = File(currentFile.currentPath)
                if (hiddenFile.exists()) {

                    if (hiddenFile.delete()) {
                        Log.i("Utils", "deleteSelectedFiles: ${hiddenFile.name} deleted!")
                        emit(ScanState.FileDone(currentFile))
                    } else {
                        hasError = true
                        errorMessage = "Could not delete ${hiddenFile.name}"
                    }
                }
            } catch (e: IOException) {
                Log.e("Utils", "deleteSelectedFile: IO EXCEPTION: ${e.localizedMessage}")
                hasError = true
                errorMessage = "IO Exception: ${e.localizedMessage}"
            } catch (e: Exception) {
                hasError = true
                errorMessage = "Exception caught: ${e.localizedMessage}"
            }
        }
    }

    if (hasError) {
        emit(ScanState.Error(errorMessage ?: "Something went wrong"))
    } else {
        // The count is the size of the whole set, so files that were already missing are counted
        // too.
        emit(ScanState.Finished(filesToDelete.size))
    }
}
