package app.imagedb;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import app.database.c0_2;
import app.database.e0_2;
import app.database.o_2;
import app.database.p_2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import k3.f_2;

public final class ImageDaoImpl implements ImageDao {
    public final c0_2 database;

    public final p_2<ImageEntity> insertAdapter;

    public final o_2<ImageEntity> deleteAdapter;

    public ImageDaoImpl(c0_2 database) {
        super();
        this.database = database;
        this.insertAdapter = new p_2<ImageEntity>(database) {
            @Override
            public String c() {
                // An id of 0 is bound as NULL rather than 0 through nullif. OR ABORT makes a
                // duplicate key abort the statement, so the insert fails instead of replacing the
                // row.
                return "INSERT OR ABORT INTO `image` (`id`,`name`,`folderName`,`size`,`currentPath`,`originalPath`,`relativePath`,`isRecovered`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
            }

            @Override
            public void e(f_2 statement, ImageEntity entity) {
                statement.n(1, entity.id);
                if (entity.name == null) {
                    statement.h0(2);
                } else {
                    statement.g(2, entity.name);
                }
                if (entity.folderName == null) {
                    statement.h0(3);
                } else {
                    statement.g(3, entity.folderName);
                }
                statement.n(4, entity.size);
                if (entity.currentPath == null) {
                    statement.h0(5);
                } else {
                    statement.g(5, entity.currentPath);
                }
                if (entity.originalPath == null) {
                    statement.h0(6);
                } else {
                    statement.g(6, entity.originalPath);
                }
                if (entity.relativePath == null) {
                    statement.h0(7);
                } else {
                    statement.g(7, entity.relativePath);
                }
                // The boolean is stored as 1 or 0; the reader maps any nonzero value back to true.
                statement.n(8, entity.isRecovered ? 1L : 0L);
            }
        };
        this.deleteAdapter = new o_2<ImageEntity>(database) {
            @Override
            public String c() {
                // The row is matched on id alone.
                return "DELETE FROM `image` WHERE `id` = ?";
            }

            @Override
            public void e(f_2 statement, ImageEntity entity) {
                // Only the id is bound, so the other fields of the passed entity are ignored. If
                // no row matches, nothing is deleted and no error is raised.
                statement.n(1, entity.id);
            }
        };
    }

    @Override
    public void insert(final ImageEntity image) {
        this.database.b();
        this.database.a();
        this.database.i();
        try {
            // n() is reached only if the write returns normally. j() in the finally block runs
            // whether the write succeeds or throws.
            this.insertAdapter.f(image);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public void delete(final ImageEntity image) {
        this.database.b();
        this.database.a();
        this.database.i();
        try {
            this.deleteAdapter.f(image);
            this.database.n();
        } finally {
            this.database.j();
        }
    }

    @Override
    public LiveData<List<ImageEntity>> getAllImages() {
        // The same statement object is reused by every run of call(). It is cleaned up only in
        // finalize, not after each query.
        final e0_2 statement = e0_2.c("SELECT * FROM image", 0);
        return this.database.e.b(new String[]{"image"}, false, new Callable<List<ImageEntity>>() {
            @Override
            public List<ImageEntity> call() throws Exception {
                Cursor _cursor = i3.c_2.b(ImageDaoImpl.this.database, statement, false, null);
                try {
                    // Column indices are looked up by name once per run, before the loop, so the
                    // column order of SELECT * does not matter.
                    int _cursorIndexOfId = i3.b_2.a(_cursor, "id");
                    int _cursorIndexOfName = i3.b_2.a(_cursor, "name");
                    int _cursorIndexOfFolderName = i3.b_2.a(_cursor, "folderName");
                    int _cursorIndexOfSize = i3.b_2.a(_cursor, "size");
                    int _cursorIndexOfCurrentPath = i3.b_2.a(_cursor, "currentPath");
                    int _cursorIndexOfOriginalPath = i3.b_2.a(_cursor, "originalPath");
                    int _cursorIndexOfRelativePath = i3.b_2.a(_cursor, "relativePath");
                    int _cursorIndexOfIsRecovered = i3.b_2.a(_cursor, "isRecovered");
                    List<ImageEntity> _result = new ArrayList<ImageEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        final ImageEntity _item;
                        final int _tmpId;
                        _tmpId = _cursor.getInt(_cursorIndexOfId);
                        final String _tmpName;
                        // A NULL column is passed to the constructor as null.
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
                        _item = new ImageEntity(_tmpId, _tmpName, _tmpFolderName, _tmpSize, _tmpCurrentPath, _tmpOriginalPath, _tmpRelativePath, _tmpIsRecovered);
                        _result.add(_item);
                    }
                    return _result;
                } finally {
                    // The cursor is closed even if reading a row throws.
                    _cursor.close();
                }
            }

            @Override
            public void finalize() {
                statement.d();
            }
        });
    }
}
