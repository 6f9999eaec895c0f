/*
 * Implements the intruder table's insert, delete and observe-all on Room. Each write asserts it is
 * off the main thread and outside a suspending transaction, then runs in its own transaction. The
 * read returns LiveData that reruns the query whenever the intruder table changes. Both statement
 * adapters are built once here and reused by every call.
 */
package intruder;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room implementation of IntruderDao, written as Room generates it.
 */
public final class IntruderDaoImpl implements IntruderDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<IntruderEntity> __insertionAdapterOfIntruderEntity;

    public final EntityDeletionOrUpdateAdapter<IntruderEntity> __deletionAdapterOfIntruderEntity;

    public IntruderDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfIntruderEntity = new EntityInsertionAdapter<IntruderEntity>(__db) {
            @Override
            public String createQuery() {
                return "INSERT OR ABORT INTO `intruder` (`id`,`name`,`creationData`,`imagePath`,`isRecovered`) VALUES (nullif(?, 0),?,?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IntruderEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getName());
                statement.bindLong(3, value.getCreationData());
                statement.bindString(4, value.getImagePath());
                // SQLite has no boolean, so isRecovered is stored as 1 or 0 and read back with !=
                // 0.
                statement.bindLong(5, value.isRecovered() ? 1 : 0);
            }
        };
        this.__deletionAdapterOfIntruderEntity = new EntityDeletionOrUpdateAdapter<IntruderEntity>(__db) {
            @Override
            public String createQuery() {
                return "DELETE FROM `intruder` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, IntruderEntity value) {
                // Only the id is bound, so delete matches on the key alone; the other fields are
                // ignored, and an unknown id deletes nothing.
                statement.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final IntruderEntity intruderEntity) {
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfIntruderEntity.insert(intruderEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final IntruderEntity intruderEntity) {
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfIntruderEntity.handle(intruderEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<IntruderEntity>> getAllIntruders() {
        // The statement is released only in the callable's finalize, so it lives as long as the
        // callable does.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM intruder", 0);
        // Watches the intruder table; the query reruns on a background executor while the LiveData
        // is observed and after each change.
        return __db.getInvalidationTracker().createLiveData(new String[]{"intruder"}, false, new Callable<List<IntruderEntity>>() {
            @Override
            public List<IntruderEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
                    final int _cursorIndexOfCreationData = CursorUtil.getColumnIndexOrThrow(_cursor, "creationData");
                    final int _cursorIndexOfImagePath = CursorUtil.getColumnIndexOrThrow(_cursor, "imagePath");
                    final int _cursorIndexOfIsRecovered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecovered");
                    final List<IntruderEntity> _result = new ArrayList<IntruderEntity>(_cursor.getCount());
                    // An empty table yields an empty list, never null.
                    while (_cursor.moveToNext()) {
                        _result.add(new IntruderEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfName),
                                _cursor.getLong(_cursorIndexOfCreationData), _cursor.getString(_cursorIndexOfImagePath),
                                _cursor.getInt(_cursorIndexOfIsRecovered) != 0));
                    }
                    return _result;
                } finally {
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
