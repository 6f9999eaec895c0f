/*
 * Implements ContactDao on a RoomDatabase with three prepared-statement adapters, one each for
 * insert, update and delete, built once in the constructor. Each write asserts that it is off the
 * main thread and not inside a suspending transaction. It then runs its adapter between
 * beginTransaction and endTransaction, so the change commits only if the statement does not throw.
 * getAllContacts returns a LiveData that reruns the select whenever the invalidation tracker
 * reports that the contacts table changed.
 */
package app.data;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The Room implementation of ContactDao, written as Room generates it.
 */
public final class ContactDaoImpl implements ContactDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<ContactEntity> __insertionAdapterOfContactEntity;

    public final EntityDeletionOrUpdateAdapter<ContactEntity> __updateAdapterOfContactEntity;

    public final EntityDeletionOrUpdateAdapter<ContactEntity> __deletionAdapterOfContactEntity;

    public ContactDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfContactEntity = new EntityInsertionAdapter<ContactEntity>(__db) {
            @Override
            public String createQuery() {
                // nullif sends an id of 0 as NULL, so a new contact built with id 0 gets an id
                // chosen by the database. A nonzero id is inserted as given, and OR ABORT makes a
                // conflicting id throw.
                return "INSERT OR ABORT INTO `contacts` (`id`,`contactName`,`phoneNumber`,`creationData`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactEntity value) {
                // The bind indices 1 to 4 follow the column order in the insert statement.
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getContactName());
                statement.bindString(3, value.getPhoneNumber());
                statement.bindLong(4, value.getCreationData());
            }
        };
        this.__updateAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
            @Override
            public String createQuery() {
                // The id is bound twice, once as the new value and once in WHERE. An entity whose
                // id is not in the table matches no rows and changes nothing.
                return "UPDATE OR ABORT `contacts` SET `id` = ?,`contactName` = ?,`phoneNumber` = ?,`creationData` = ? WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactEntity value) {
                statement.bindLong(1, value.getId());
                statement.bindString(2, value.getContactName());
                statement.bindString(3, value.getPhoneNumber());
                statement.bindLong(4, value.getCreationData());
                statement.bindLong(5, value.getId());
            }
        };
        this.__deletionAdapterOfContactEntity = new EntityDeletionOrUpdateAdapter<ContactEntity>(__db) {
            @Override
            public String createQuery() {
                // Only the entity's id is bound; its other fields play no part in the delete.
                return "DELETE FROM `contacts` WHERE `id` = ?";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, ContactEntity value) {
                statement.bindLong(1, value.getId());
            }
        };
    }

    @Override
    public void insert(final ContactEntity contactEntity) {
        // Throws on the main thread unless the database was built to allow main-thread queries.
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfContactEntity.insert(contactEntity);
            // If the adapter throws, this line is skipped and endTransaction rolls the write back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void update(final ContactEntity contactEntity) {
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __updateAdapterOfContactEntity.handle(contactEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public void delete(final ContactEntity contactEntity) {
        __db.assertNotMainThread();
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __deletionAdapterOfContactEntity.handle(contactEntity);
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public LiveData<List<ContactEntity>> getAllContacts() {
        // Takes no arguments. One statement is acquired per call and reused each time the LiveData
        // recomputes.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM contacts", 0);
        // false means the query runs outside a transaction. The table-name array is what the
        // tracker watches to rerun the callable.
        return __db.getInvalidationTracker().createLiveData(new String[]{"contacts"}, false, new Callable<List<ContactEntity>>() {
            @Override
            public List<ContactEntity> call() throws Exception {
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                    // Columns are found by name, so the mapping does not depend on their order in
                    // the table.
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfContactName = CursorUtil.getColumnIndexOrThrow(_cursor, "contactName");
                    final int _cursorIndexOfPhoneNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "phoneNumber");
                    final int _cursorIndexOfCreationData = CursorUtil.getColumnIndexOrThrow(_cursor, "creationData");
                    // The list is presized to the cursor's row count.
                    final List<ContactEntity> _result = new ArrayList<ContactEntity>(_cursor.getCount());
                    while (_cursor.moveToNext()) {
                        _result.add(new ContactEntity(_cursor.getInt(_cursorIndexOfId), _cursor.getString(_cursorIndexOfContactName),
                                _cursor.getString(_cursorIndexOfPhoneNumber), _cursor.getLong(_cursorIndexOfCreationData)));
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Returns the shared statement to Room's pool once the callable is
                // garbage-collected.
                _statement.release();
            }
        });
    }
}
