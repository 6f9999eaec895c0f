package app.vault.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase
import com.solvobex.calculator.photo.vault.db.note.NoteEntity
import com.solvobex.calculator.photo.vault.db.note.NoteRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The notes screen's state: the notes repository, the selected notes and the selection mode.
 * Like the intruder and contact view models it is its own scope, on one job.
 */
class NotesViewModel(app: Application) : AndroidViewModel(app), CoroutineScope {
    private val job = SupervisorJob()

    override val coroutineContext = job + Dispatchers.Main

    @JvmField
    val repository = NoteRepository(AppRoomDatabase.companion.getInstance(app).noteDao)

    @JvmField
    var selectedNotes: Set<NoteEntity> = emptySet()

    @JvmField
    val selectionMode = MutableLiveData(false)

    fun updateNote(noteEntity: NoteEntity) {
        launch(Dispatchers.IO) { repository.dao.update(noteEntity) }
    }

    fun deleteNote(noteEntity: NoteEntity) {
        launch(Dispatchers.IO) { repository.dao.delete(noteEntity) }
    }

    override fun onCleared() {
        job.cancel()
    }
}
