/*
 * Implements VideoDao on Room. Two statement adapters built in the constructor write and remove
 * rows of the videos table, and getAllVideos maps query rows back into VideoEntity objects. Each
 * write runs synchronously inside its own transaction and must be called from a background thread.
 * Reads arrive through LiveData, which re-runs the query whenever the videos table changes while
 * it is observed.
 */
package app.video.store;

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

public final class VideoDaoImpl implements VideoDao {
    public final EntityDeletionOrUpdateAdapter<VideoEntity> __deletionAdapterOfVideoEntity;
    public final RoomDatabase __db;
    public final EntityInsertionAdapter<VideoEntity> __insertionAdapterOfVideoEntity;

    public VideoDaoImpl(final RoomDatabase __db) {
        this.__db = __db;
        // Binds entity fields to placeholders 1 to 9 in the column order of the INSERT text, so a
        // new column needs matching changes to both the query and the bind calls.
        this.__insertionAdapterOfVideoEntity = new EntityInsertionAdapter<VideoEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif turns an id of 0 into NULL, while any other id is inserted as given. OR
                // ABORT makes a duplicate key fail the statement with an exception instead of
                // replacing the row.
                return "INSERT OR ABORT INTO `videos` (`id`,`name`,`duration`,`size`,`creationDate`,`currentPath`,`originalPath`,`relativePath`,`isRecovered`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VideoEntity entity) {
                statement.bindLong(1, entity.id);
                // Each nullable string column binds SQL NULL when its field is null.
                if (entity.name == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, entity.name);
                }
                statement.bindLong(3, entity.duration);
                statement.bindLong(4, entity.size);
                statement.bindLong(5, entity.creationDate);
                if (entity.currentPath == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, entity.currentPath);
                }
                if (entity.originalPath == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, entity.originalPath);
                }
                if (entity.relativePath == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, entity.relativePath);
                }
                // Stored as 1 or 0; getAllVideos reads any non-zero value as true.
                statement.bindLong(9, entity.isRecovered ? 1L : 0L);
            }
        };
        // Matches rows by id alone, so only the entity's id matters, and an id with no row deletes
        // nothing.
        this.__deletionAdapterOfVideoEntity = new EntityDeletionOrUpdateAdapter<VideoEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `videos` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, VideoEntity entity) {
                statement.bindLong(1, entity.id);
            }
        };
    }

    @Override // app.video.store.VideoDao
    public void delete(VideoEntity videoEntity) {
        // Room throws here if this is called on the main thread or inside a suspending
        // transaction.
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // If handle throws, setTransactionSuccessful is skipped and endTransaction in the
            // finally block rolls back.
            this.__deletionAdapterOfVideoEntity.handle(videoEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }

    @Override // app.video.store.VideoDao
    public LiveData<List<VideoEntity>> getAllVideos() {
        // Pooled query with zero bind arguments. It is released in finalize below, not after each
        // run, because the callable re-executes it on every invalidation.
        final RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM videos", 0);
        // The LiveData observes the videos table and runs the callable off the main thread; false
        // means the query is not wrapped in a transaction.
        return this.__db.getInvalidationTracker().createLiveData(new String[]{"videos"}, false, new Callable<List<VideoEntity>>() {
            @Override
            public List<VideoEntity> call() throws Exception {
                Cursor cursor = DBUtil.query(VideoDaoImpl.this.__db, query, false, null);
                try {
                    // Column indexes are looked up by name once per run; getColumnIndexOrThrow
                    // throws if the result lacks a column.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
                    int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(cursor, "duration");
                    int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(cursor, "size");
                    int _cursorIndexOfCreationDate = CursorUtil.getColumnIndexOrThrow(cursor, "creationDate");
                    int _cursorIndexOfCurrentPath = CursorUtil.getColumnIndexOrThrow(cursor, "currentPath");
                    int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(cursor, "originalPath");
                    int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(cursor, "relativePath");
                    int _cursorIndexOfIsRecovered = CursorUtil.getColumnIndexOrThrow(cursor, "isRecovered");
                    // Sized to the row count; an empty table yields an empty list, not null.
                    ArrayList<VideoEntity> videos = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        int id = cursor.getInt(_cursorIndexOfId);
                        // String columns check isNull first so that SQL NULL becomes Java null;
                        // numeric columns are read directly.
                        String name = cursor.isNull(_cursorIndexOfName) ? null : cursor.getString(_cursorIndexOfName);
                        long duration = cursor.getLong(_cursorIndexOfDuration);
                        long size = cursor.getLong(_cursorIndexOfSize);
                        long creationDate = cursor.getLong(_cursorIndexOfCreationDate);
                        String currentPath = cursor.isNull(_cursorIndexOfCurrentPath) ? null : cursor.getString(_cursorIndexOfCurrentPath);
                        String originalPath = cursor.isNull(_cursorIndexOfOriginalPath) ? null : cursor.getString(_cursorIndexOfOriginalPath);
                        String relativePath = cursor.isNull(_cursorIndexOfRelativePath) ? null : cursor.getString(_cursorIndexOfRelativePath);
                        boolean isRecovered = cursor.getInt(_cursorIndexOfIsRecovered) != 0;
                        videos.add(new VideoEntity(id, name, duration, size, creationDate, currentPath, originalPath, relativePath, isRecovered));
                    }
                    return videos;
                } finally {
                    // Closing in finally frees the cursor even when mapping a row throws.
                    cursor.close();
                }
            }

            @Override
            public void finalize() {
                query.release();
            }
        });
    }

    @Override // app.video.store.VideoDao
    public void insert(VideoEntity videoEntity) {
        this.__db.assertNotSuspendingTransaction();
        this.__db.assertNotMainThread();
        this.__db.beginTransaction();
        try {
            // On a key conflict the OR ABORT insert throws, the transaction is never marked
            // successful, and endTransaction rolls it back.
            this.__insertionAdapterOfVideoEntity.insert(videoEntity);
            this.__db.setTransactionSuccessful();
        } finally {
            this.__db.endTransaction();
        }
    }
}
