/*
 * Receives note-list events: a fresh copy of the selection after each toggle, or one tapped note.
 */
package app.notes.list;

import com.solvobex.calculator.photo.vault.db.note.NoteEntity;

import java.util.Set;

public interface NoteActionListener {

    void onSelectionChanged(Set<NoteEntity> selectedNotes);

    void onNoteClicked(NoteEntity noteEntity);
}
