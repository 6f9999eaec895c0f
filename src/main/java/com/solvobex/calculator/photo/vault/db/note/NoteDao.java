package com.solvobex.calculator.photo.vault.db.note;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Data access for the notes table; writes run on the caller's thread, off the main thread.
 */
public interface NoteDao {
    void insert(NoteEntity noteEntity);

    void update(NoteEntity noteEntity);

    void delete(NoteEntity noteEntity);

    LiveData<List<NoteEntity>> getAllNotes();
}
