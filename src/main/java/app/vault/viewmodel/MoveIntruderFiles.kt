package app.vault.viewmodel

import app.vault.files.ScanState
import com.solvobex.calculator.photo.vault.App
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

/**
 * Copies the old version's intruder photos into the vault's intruder folder and records each
 * copy as a new row, its time in seconds as captured intruders have it (the old record's is in
 * milliseconds); FileDone carries the old record. Stops at the first failure.
 */
fun moveIntruderFiles(intruders: Set<IntruderEntity>): Flow<ScanState<IntruderEntity>> = flow {
    val context = App.getContext()
    val intruderDao = AppRoomDatabase.companion.getInstance(context).intruderDao
    val directory = File(context.filesDir, "intruders")
    directory.mkdirs()
    for (intruder in intruders) {
        try {
            val copy = File(intruder.imagePath).copyTo(File(directory, intruder.name), overwrite = true)
            intruderDao.insert(IntruderEntity(0, intruder.name, intruder.creationData / 1000, copy.path, false))
            emit(ScanState.FileDone(intruder))
        } catch (e: Exception) {
            emit(ScanState.Error("Could not move ${intruder.name} (${e.localizedMessage})"))
            return@flow
        }
    }
    emit(ScanState.Finished(intruders.size))
}
