/*
 * Implements the notes DAO on one Room database. The constructor builds three statement adapters,
 * and each turns a NoteEntity into bound SQL for insert, update or delete. Each write method
 * checks its thread, then runs its adapter inside its own transaction. getAllNotes gives Room's
 * invalidation tracker a query callable, so the returned LiveData reruns the SELECT when the notes
 * table changes and maps each row back into a NoteEntity.
 */
package com.solvobex.calculator.photo.vault.db.note;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room implementation of NoteDao, written as Room generates it.
 */
public final class NoteDaoImpl implements NoteDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<NoteEntity> __insertionAdapterOfNoteEntity;

    public final EntityDeletionOrUpdateAdapter<NoteEntity> __updateAdapterOfNoteEntity;

    public final EntityDeletionOrUpdateAdapter<NoteEntity> __deletionAdapterOfNoteEntity;

    public NoteDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfNoteEntity = new EntityInsertionAdapter<NoteEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0, the entity's default, into NULL, so a new note is
                // inserted without an id of its own. Any other id is inserted as given, and under
                // OR ABORT a clash aborts the statement.
                return "INSERT OR ABORT INTO `notes` (`id`,`title`,`content`,`creationData`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NoteEntity value) {
                // Placeholder indexes follow the column list above: id, title, content,
                // creationData.
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getTitle());
                statement.bindString(3, value.getContent());
                statement.bindLong(4, value.getCreationData());
            }
        };
        this.__updateAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
            @Override
            public String createQuery() {
                // Every column is rewritten in the row whose id equals the entity's; an entity
                // whose id matches no row changes nothing.
                return "UPDATE OR ABORT `notes` SET `id` = ?,`title` = ?,`content` = ?,`creationData` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NoteEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getTitle());
                statement.bindString(3, value.getContent());
                statement.bindLong(4, value.getCreationData());
                // The fifth placeholder feeds the WHERE clause, and binding the same id at 1 and 5
                // leaves the key unchanged.
                statement.bindLong(5, value.getId());
            }
        };
        this.__deletionAdapterOfNoteEntity = new EntityDeletionOrUpdateAdapter<NoteEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the id is matched, so the entity's other fields do not affect which row is
                // removed.
                return "DELETE FROM `notes` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, NoteEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final NoteEntity noteEntity) {
        // Room throws here when called on the main thread, so callers must hop to a worker first.
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        // The transaction commits only if setTransactionSuccessful is reached; if the adapter
        // throws, endTransaction in the finally block rolls it back.
        try {
            __insertionAdapterOfNoteEntity.insert(noteEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final NoteEntity noteEntity) {
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // handle returns the number of rows changed, which is dropped, so a missing row goes
            // unnoticed.
            __updateAdapterOfNoteEntity.handle(noteEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final NoteEntity noteEntity) {
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfNoteEntity.handle(noteEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<NoteEntity>> getAllNotes() {
        // The statement is created once and reused by every rerun of the callable; it is released
        // only in finalize, when the callable itself is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM notes", 0);
        // The table array names what the tracker watches, so any write to notes reruns the
        // callable; false means the query is not wrapped in a transaction.
        return __db.getInvalidationTracker().createLiveData(new String[]{"notes"}, false, new Callable<List<NoteEntity>>() {
            @Override
            public List<NoteEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Column indexes are resolved once per run, before the loop, and a missing
                    // column throws instead of reading the wrong field.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
                    final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
                    final int _cursorIndexOfCreationData = CursorUtil.getColumnIndexOrThrow(_cursor, "creationData");
                    // An empty table yields an empty list, never null.
                    final List<NoteEntity> _result = new ArrayList<NoteEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new NoteEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfTitle),
                                _cursor.getString(_cursorIndexOfContent), _cursor.getLong(_cursorIndexOfCreationData)));
                    }
                    return _result;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
