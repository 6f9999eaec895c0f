package com.solvobex.calculator.photo.vault.db.note;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * The notes' records: the DAO the note blocks write through and the live list.
 */
public final class NoteRepository {
    public final NoteDao dao;
    public final LiveData<List<NoteEntity>> notes;

    public NoteRepository(NoteDao dao) {
        this.dao = dao;
        this.notes = dao.getAllNotes();
    }
}
