/*
 * Maps the image table to SQL through Room: an insertion adapter and a deletion adapter are built
 * once in the constructor and reused for every write, while reads go through a LiveData query.
 * Each write method runs its adapter inside its own transaction on the shared RoomDatabase, so a
 * statement that throws is rolled back instead of committed. getAllImages returns a LiveData that
 * reruns the SELECT whenever the invalidation tracker reports a change to the image table while it
 * is observed, turning each row back into an ImageEntity.
 */
package app.imagedb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ImageDaoImpl implements ImageDao {
    /**
     * Shared by both adapters and the query; writes open and close transactions on it, and its
     * invalidation tracker drives the LiveData refresh.
     */
    public final RoomDatabase database;

    /**
     * Reused for every insert call; its bind fills all eight columns in the order the INSERT lists
     * them.
     */
    public final EntityInsertionAdapter<ImageEntity> insertAdapter;

    /**
     * Reused for every delete; only the entity's id is bound, so rows match on id alone.
     */
    public final EntityDeletionOrUpdateAdapter<ImageEntity> deleteAdapter;

    public ImageDaoImpl(RoomDatabase database) {
        super();
        this.database = database;
        this.insertAdapter = new EntityInsertionAdapter<ImageEntity>(database) {
            @Override
            public String createQuery() {
                // nullif(?, 0) turns a bound id of 0 into NULL, so an entity built with id 0 is
                // written with a NULL id value; OR ABORT makes a constraint conflict abort the
                // statement and throw, leaving existing rows unchanged.
                return "INSERT OR ABORT INTO `image` (`id`,`name`,`folderName`,`size`,`currentPath`,`originalPath`,`relativePath`,`isRecovered`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImageEntity entity) {
                // Parameter indices are 1-based and follow the INSERT's column list; id and size
                // are primitives, so they are bound without null checks.
                statement.bindLong(1, entity.id);
                // Each string column binds SQL NULL when the field is null and the text otherwise.
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                if (entity.folderName == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, entity.folderName);
                }
                statement.bindLong(4, entity.size);
                if (entity.currentPath == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, entity.currentPath);
                }
                if (entity.originalPath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.originalPath);
                }
                if (entity.relativePath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.relativePath);
                }
                // Stored as an integer: true binds 1, false binds 0; getAllImages reads any
                // nonzero value back as true.
                statement.bindLong(8, entity.isRecovered ? 1L : 0L);
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<ImageEntity>(database) {
            @Override
            public String createQuery() {
                return "DELETE FROM `image` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ImageEntity entity) {
                // Fills the single placeholder in the DELETE; with id 5, the row whose id is 5 is
                // removed and every other field of the entity is ignored.
                statement.bindLong(1, entity.id);
            }
        };
    }

    @Override
    public void insert(final ImageEntity image) {
        // Room rejects this call on the main thread unless main-thread queries are enabled, so
        // callers must run writes on a background thread.
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // setTransactionSuccessful is reached only if the write returns normally.
            // endTransaction in the finally block runs whether the write succeeds or throws.
            this.insertAdapter.insert(image);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void delete(final ImageEntity image) {
        this.database.assertNotMainThread();
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();
        try {
            // The count of deleted rows is discarded, so deleting an id that is not stored
            // completes without error and still commits.
            this.deleteAdapter.handle(image);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public LiveData<List<ImageEntity>> getAllImages() {
        // The query takes no arguments, hence 0; this one statement is reused by every rerun of
        // the callable below and is released only in finalize.
        final RoomSQLiteQuery statement = RoomSQLiteQuery.acquire("SELECT * FROM image", 0);
        // false means the query is not wrapped in a transaction; the table name list tells the
        // tracker which changes trigger a recompute.
        return this.database.getInvalidationTracker().createLiveData(new String[]{"image"}, false, new Callable<List<ImageEntity>>() {
            @Override
            public List<ImageEntity> call() throws Exception {
                Cursor _cursor = DBUtil.query(ImageDaoImpl.this.database, statement, false, null);
                try {
                    // Column positions are looked up by name once per run, before the loop; a
                    // missing column throws instead of reading a wrong index, so SELECT * must
                    // keep returning all eight names.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
                    int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
                    int _cursorIndexOfCurrentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPath");
                    int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
                    int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
                    int _cursorIndexOfIsRecovered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecovered");
                    // Presized to the row count; an empty table yields an empty list, not null.
                    List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ImageEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        // Nullable text columns come back as null, mirroring the null binding on
                        // insert, and are passed to the constructor unchanged.
                        if (_cursor.isNull(_cursorIndexOfName)) {
                            _tmpName = null;
                        } else {
                            _tmpName = _cursor.getString(_cursorIndexOfName);
                        }
                        final String _tmpFolderName;
                        if (_cursor.isNull(_cursorIndexOfFolderName)) {
                            _tmpFolderName = null;
                        } else {
                            _tmpFolderName = _cursor.getString(_cursorIndexOfFolderName);
                        }
                        final long _tmpSize;
                        _tmpSize = _cursor.getLong(_cursorIndexOfSize);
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
                        // Argument order must match the ImageEntity constructor: id, name,
                        // folderName, size, currentPath, originalPath, relativePath, isRecovered.
                        _item = new ImageEntity(_tmpId, _tmpName, _tmpFolderName, _tmpSize, _tmpCurrentPath, _tmpOriginalPath, _tmpRelativePath, _tmpIsRecovered);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // Runs on normal return and when a column lookup or the row mapping throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                // Returns the shared query statement to Room once this callable is
                // garbage-collected, since reruns reuse it and it cannot be released after each
                // one.
                statement.release();
            }
        });
    }
}
