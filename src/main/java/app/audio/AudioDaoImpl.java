/*
 * Implements AudioDao on a Room database for the audios table. Insert and delete each use a
 * statement adapter built once in the constructor and run inside their own transaction. That
 * transaction is marked successful only after the adapter returns, so a thrown error rolls the
 * change back. getAllAudios wraps a SELECT in LiveData from the invalidation tracker. The tracker
 * reruns the query whenever the audios table changes while the LiveData is observed, and maps each
 * row back into an AudioEntity.
 */
package app.audio;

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

public final class AudioDaoImpl implements AudioDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<AudioEntity> __insertionAdapterOfAudioEntity;

    public final EntityDeletionOrUpdateAdapter<AudioEntity> __deletionAdapterOfAudioEntity;

    public AudioDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        // Bind positions 1 to 9 follow the column order in the INSERT text; reordering one without
        // the other writes values into the wrong columns.
        this.__insertionAdapterOfAudioEntity = new EntityInsertionAdapter<AudioEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns an id of 0 into NULL rather than inserting a literal 0.
                // INSERT OR ABORT makes a conflicting row, such as a duplicate id, raise an error
                // instead of replacing the existing row.
                return "INSERT OR ABORT INTO `audios` (`id`,`name`,`duration`,`size`,`creationDate`,`currentPath`,`originalPath`,`relativePath`,`isRecovered`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AudioEntity value) {
                statement.bindLong(1, value.id);
                // Null strings are bound through bindNull because bindString does not accept null.
                if (value.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, value.name);
                }
                statement.bindLong(3, value.duration);
                statement.bindLong(4, value.size);
                statement.bindLong(5, value.creationDate);
                if (value.currentPath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, value.currentPath);
                }
                if (value.originalPath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, value.originalPath);
                }
                if (value.relativePath == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, value.relativePath);
                }
                final int _tmp;
                // Booleans are stored as 1 or 0; getAllAudios reads any non-zero value back as true.
                _tmp = value.isRecovered ? 1 : 0;
                statement.bindLong(9, _tmp);
            }
        };
        // Deletion matches on id alone, so the passed entity's other fields need not match the
        // stored row. An id with no matching row deletes nothing.
        this.__deletionAdapterOfAudioEntity = new EntityDeletionOrUpdateAdapter<AudioEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `audios` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, AudioEntity value) {
                statement.bindLong(1, value.id);
            }
        };
    }

    @Override
    public void delete(final AudioEntity audioEntity) {
        // assertNotMainThread throws IllegalStateException on the main thread unless the database
        // allows main-thread queries, so callers must run this on a background thread.
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls the delete back.
            __deletionAdapterOfAudioEntity.handle(audioEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void insert(final AudioEntity audioEntity) {
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            // A constraint failure from the OR ABORT insert throws here, which skips
            // setTransactionSuccessful and leaves the transaction rolled back.
            __insertionAdapterOfAudioEntity.insert(audioEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<AudioEntity>> getAllAudios() {
        final String _sql = "SELECT * FROM audios";
        // The query takes zero bind arguments. The statement is acquired once and reused by every
        // rerun of the callable below until finalize releases it.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // Passing false runs the query outside a transaction. The table array tells the tracker
        // which table's changes trigger a rerun.
        return __db.getInvalidationTracker().createLiveData(new String[]{"audios"}, false, new Callable<List<AudioEntity>>() {
            @Override
            public List<AudioEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are looked up by name, so the column order of SELECT * does not
                    // matter; a missing column throws IllegalArgumentException.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
                    final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    final int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(_cursor, "creationDate");
                    final int _cursorIndexOfCurrentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPath");
                    final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
                    final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
                    final int _cursorIndexOfIsRecovered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecovered");
                    // An empty table yields an empty list, not null.
                    final List<AudioEntity> _result = new ArrayList<AudioEntity>(_cursor.getCount());
                    while(_cursor.moveToNext()) {
                        final AudioEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final long _tmpDuration;
                        _tmpDuration = _cursor.getLong(_cursorIndexOfDuration);
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
                        final long _tmpCreationDate;
                        _tmpCreationDate = _cursor.getLong(_cursorIndexOfCreationDate);
                        final String _tmpCurrentPath;
                        if (_cursor.isNull(_cursorIndexOfCurrentPath)) {
                            _tmpCurrentPath = null;
                        } else {
                            _tmpCurrentPath = _cursor.getString(_cursorIndexOfCurrentPath);
                        }
                        final String _tmpOriginalPath;
                        if (_cursor.isNull(_cursorIndexOfOriginalPath)) {
                            _tmpOriginalPath = null;
                        } else {
                            _tmpOriginalPath = _cursor.getString(_cursorIndexOfOriginalPath);
                        }
                        final String _tmpRelativePath;
                        if (_cursor.isNull(_cursorIndexOfRelativePath)) {
                            _tmpRelativePath = null;
                        } else {
                            _tmpRelativePath = _cursor.getString(_cursorIndexOfRelativePath);
                        }
                        final boolean _tmpIsRecovered;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsRecovered);
                        _tmpIsRecovered = _tmp != 0;
                        // Nullable string columns arrive here as null and are passed into
                        // AudioEntity's constructor checks unchanged.
                        _item = new AudioEntity(_tmpId,_tmpName,_tmpDuration,_tmpSize,_tmpCreationDate,_tmpCurrentPath,_tmpOriginalPath,_tmpRelativePath,_tmpIsRecovered);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even when mapping a row throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the pooled statement once this callable is garbage collected.
                _statement.release();
            }
        });
    }
}
