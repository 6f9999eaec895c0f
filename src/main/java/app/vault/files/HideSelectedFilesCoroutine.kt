/*
 * Copies each selected file into a private directory under the app's files directory, reporting
 * progress through the flow, then deletes the original. Started comes first with the set size,
 * then each file sends one InProgress per chunk read and a FileDone once its copy is complete. The
 * first exception emits Error and skips every remaining file, so Finished is sent only when all
 * copies succeed.
 */
package app.vault.files

import android.util.Log
import app.logging.log
import com.solvobex.calculator.photo.vault.App
import com.solvobex.calculator.photo.vault.obj.MyFile
import files.FileUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.flow.FlowCollector

suspend fun FlowCollector<ScanState<MyFile>>.hideSelectedFiles(
    filesToHide: Set<MyFile>
) {

    var hasError = false
    emit(ScanState.Started(filesToHide.size))
    for ((fileIndex, currentFile) in filesToHide.withIndex()) {
        if (!hasError) {
            try {
                val originalFile = File(currentFile.originalPath)
                // Each file names its own private directory, so files in one set can go to
                // different directories.
                val privateDirectory = File(
                    "${App.getContext().filesDir.absolutePath}/${currentFile.privateDirectoryName}"
                )
                // mkdir creates only the last directory level.
                if (!privateDirectory.exists()) privateDirectory.mkdir()
                val hiddenFile =
                    File(privateDirectory, originalFile.name)
                val inputStream = FileInputStream(originalFile)
                // FileOutputStream truncates any existing file of the same name in this directory.
                val outputStream = FileOutputStream(hiddenFile)
                val buffer = ByteArray(8045)
                var bytesReadSoFar = 0
                var length: Int

                // The loop ends only at end of stream (-1); a read of zero bytes writes and
                // reports nothing.
                while (true) {
                    length = inputStream.read(buffer)
                    if (length != -1) {
                        val fileSize = originalFile.length()
                        if (length > 0) {
                            bytesReadSoFar += length
                            // Progress is the cumulative share of the original's length, e.g. 8045
                            // of 16090 bytes gives 50.
                            val progress =
                                ((bytesReadSoFar.toFloat() / fileSize) * 100).toInt()
                            // The file position is 1-based, so the third file in the set reports
                            // 3.
                            val progressData = ScanState.InProgress<MyFile>(
                                progress,
                                fileIndex + 1,
                                currentFile.name
                            )
                            emit(progressData)
                            outputStream.write(buffer, 0, length)
                        }
                    } else {
                        outputStream.close()
                        inputStream.close()
                        // The path is updated before FileDone so collectors see the hidden
                        // location.
                        currentFile.currentPath = hiddenFile.path
                        emit(ScanState.FileDone(currentFile))
                        // The original is removed only after the whole copy has finished and both
                        // streams are closed.
                        if (originalFile.exists()) FileUtils.deleteMovedFile(currentFile)
                        break
                    }
                }
            } catch (e: IOException) {
                e.log()
                hasError = true
                Log.e("Utils", "hideFiles: IO Exception: ${e.localizedMessage}")
                // The error is emitted at once; later files are skipped and Finished is never
                // sent.
                emit(ScanState.Error("IO Exception (${e.localizedMessage})"))
            } catch (e: Exception) {
                e.log()
                hasError = true
                emit(ScanState.Error("Something went wrong (${e.localizedMessage})"))
            }
        }
    }

    // The count is the size of the whole set, since reaching this line means no file failed.
    if (!hasError) emit(ScanState.Finished(filesToHide.size))
}
