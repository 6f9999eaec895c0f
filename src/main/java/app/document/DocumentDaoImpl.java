/*
 * Implements DocumentDao on a Room database by binding DocumentEntity fields into prepared SQL
 * statements for the documents table. Insert and delete each make one adapter call inside a
 * transaction, after asserting they are not on the main thread. getAllDocuments returns LiveData
 * from the invalidation tracker, which reruns the SELECT whenever the documents table is
 * invalidated and maps every cursor row back into a DocumentEntity.
 */
package app.document;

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

public final class DocumentDaoImpl implements DocumentDao {
  public final RoomDatabase __db;

  public final EntityInsertionAdapter<DocumentEntity> __insertionAdapterOfDocumentEntity;

  public final EntityDeletionOrUpdateAdapter<DocumentEntity> __deletionAdapterOfDocumentEntity;

  public DocumentDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDocumentEntity = new EntityInsertionAdapter<DocumentEntity>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) binds NULL in place of an id of 0, so a new entity can be inserted with id
        // 0. OR ABORT makes a constraint violation, such as a duplicate key, abort the statement.
        return "INSERT OR ABORT INTO `documents` (`id`,`name`,`folderName`,`size`,`currentPath`,`originalPath`,`relativePath`,`isRecovered`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DocumentEntity entity) {
        // Parameter indexes follow the column order in the query above, from 1 for id to 8 for
        // isRecovered. Reordering one side without the other stores values in the wrong columns.
        statement.bindLong(1, entity.id);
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
        // The boolean is stored as 1 or 0, which matches the nonzero test used when rows are read
        // back.
        statement.bindLong(8, entity.isRecovered ? 1L : 0L);
      }
    };
    // Deletion matches on id only, so the other fields of the passed entity have no effect on
    // which row is removed.
    this.__deletionAdapterOfDocumentEntity = new EntityDeletionOrUpdateAdapter<DocumentEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `documents` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final DocumentEntity entity) {
        statement.bindLong(1, entity.id);
      }
    };
  }

  @Override
  public void insert(final DocumentEntity documentEntity) {
    // These checks run before the transaction opens, so a call from the main thread fails without
    // touching the database.
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDocumentEntity.insert(documentEntity);
      // Without this mark, endTransaction rolls the insert back. An exception from insert skips
      // this line, so a failed insert leaves no change.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final DocumentEntity documentEntity) {
    __db.assertNotMainThread();
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // handle's return value, the count of removed rows, is dropped here. An entity whose id
      // matches no row removes nothing and raises no error.
      __deletionAdapterOfDocumentEntity.handle(documentEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public LiveData<List<DocumentEntity>> getAllDocuments() {
    final String _sql = "SELECT * FROM documents";
    // The statement is acquired with zero bind arguments, is reused by every rerun of the query,
    // and goes back to Room's pool in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Listing documents makes the LiveData recompute whenever that table is invalidated by a
    // write. false means the query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"documents"}, false, new Callable<List<DocumentEntity>>() {
      @Override
      public List<DocumentEntity> call() throws Exception {
        // Each recomputation opens a new cursor and closes it in finally, even if mapping a row
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name once per query, so the column order of SELECT * does not
          // matter. A missing column makes the lookup throw.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFolderName = CursorUtil.getColumnIndexOrThrow(_cursor, "folderName");
          final int _cursorIndexOfSize = CursorUtil.getColumnIndexOrThrow(_cursor, "size");
          final int _cursorIndexOfCurrentPath = CursorUtil.getColumnIndexOrThrow(_cursor, "currentPath");
          final int _cursorIndexOfOriginalPath = CursorUtil.getColumnIndexOrThrow(_cursor, "originalPath");
          final int _cursorIndexOfRelativePath = CursorUtil.getColumnIndexOrThrow(_cursor, "relativePath");
          final int _cursorIndexOfIsRecovered = CursorUtil.getColumnIndexOrThrow(_cursor, "isRecovered");
          // The list is presized to the row count. An empty table yields an empty list rather than
          // null.
          final List<DocumentEntity> _result = new ArrayList<DocumentEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DocumentEntity _item;
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            final String _tmpName;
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
            // Any nonzero stored value reads as true.
            _tmpIsRecovered = _tmp != 0;
            _item = new DocumentEntity(_tmpId,_tmpName,_tmpFolderName,_tmpSize,_tmpCurrentPath,_tmpOriginalPath,_tmpRelativePath,_tmpIsRecovered);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      public void finalize() {
        // Releasing here returns the pooled statement only once the callable is finalized, which
        // keeps it available for every rerun until then.
        _statement.release();
      }
    });
  }
}
