/*
 * Supplies Room with the database's schema and DAOs. TABLES holds each table's CREATE statement,
 * and the open helper uses it to create, drop and check the tables; the invalidation tracker
 * watches the same names. The identity hash written at creation is what Room compares on later
 * opens. clearAllTables empties every table in one transaction. Each DAO getter builds its
 * implementation once per database instance, on first use.
 */
package com.solvobex.calculator.photo.vault.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.audio.AudioDao;
import app.audio.AudioDaoImpl;
import app.data.ContactDao;
import app.data.ContactDaoImpl;
import app.document.DocumentDao;
import app.document.DocumentDaoImpl;
import app.imagedb.ImageDao;
import app.imagedb.ImageDaoImpl;
import app.video.store.VideoDao;
import app.video.store.VideoDaoImpl;

import com.solvobex.calculator.photo.vault.db.note.NoteDao;
import com.solvobex.calculator.photo.vault.db.note.NoteDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import intruder.IntruderDao;
import intruder.IntruderDaoImpl;

/**
 * The part of AppRoomDatabase that Room's annotation processor would generate: the tables of
 * version 2, their check after a migration, and the DAO implementations.
 */
public final class AppRoomDatabase_Impl extends AppRoomDatabase {
    /**
     * Written to room_master_table when the tables are created and given to RoomOpenHelper as both
     * expected hashes, so a file created with another value fails Room's check on open.
     */
    private static final String IDENTITY_HASH = "b6f1c3a0d7e24f59a8c1e9d0f2a4b7c3";

    // Table name to its CREATE statement; the columns are those the DAO implementations use.
    private static final Map<String, String> TABLES = new HashMap<>();

    static {
        // HashMap order is unspecified, so tables are created, dropped and cleared in no fixed
        // order; none of these statements refers to another table.
        TABLES.put("image", "CREATE TABLE IF NOT EXISTS `image` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `folderName` TEXT NOT NULL, `size` INTEGER NOT NULL, `currentPath` TEXT NOT NULL, `originalPath` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `isRecovered` INTEGER NOT NULL)");
        TABLES.put("documents", "CREATE TABLE IF NOT EXISTS `documents` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `folderName` TEXT NOT NULL, `size` INTEGER NOT NULL, `currentPath` TEXT NOT NULL, `originalPath` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `isRecovered` INTEGER NOT NULL)");
        TABLES.put("audios", "CREATE TABLE IF NOT EXISTS `audios` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `currentPath` TEXT NOT NULL, `originalPath` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `isRecovered` INTEGER NOT NULL)");
        TABLES.put("videos", "CREATE TABLE IF NOT EXISTS `videos` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL, `creationDate` INTEGER NOT NULL, `currentPath` TEXT NOT NULL, `originalPath` TEXT NOT NULL, `relativePath` TEXT NOT NULL, `isRecovered` INTEGER NOT NULL)");
        // intruder, notes and contacts spell their date column creationData, and the schema check
        // compares these exact names.
        TABLES.put("intruder", "CREATE TABLE IF NOT EXISTS `intruder` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `creationData` INTEGER NOT NULL, `imagePath` TEXT NOT NULL, `isRecovered` INTEGER NOT NULL)");
        TABLES.put("notes", "CREATE TABLE IF NOT EXISTS `notes` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT NOT NULL, `content` TEXT NOT NULL, `creationData` INTEGER NOT NULL)");
        TABLES.put("contacts", "CREATE TABLE IF NOT EXISTS `contacts` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `contactName` TEXT NOT NULL, `phoneNumber` TEXT NOT NULL, `creationData` INTEGER NOT NULL)");
    }

    /**
     * Volatile, so a thread that reads a non-null DAO also sees it fully built; each field is set
     * only inside its getter's synchronized block.
     */
    private volatile ImageDao imageDao;
    private volatile VideoDao videoDao;
    private volatile AudioDao audioDao;
    private volatile DocumentDao documentDao;
    private volatile IntruderDao intruderDao;
    private volatile NoteDao noteDao;
    private volatile ContactDao contactDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
        // The helper compares VERSION with the file's version and upgrades an older file through
        // the configured migrations before validating it.
        RoomOpenHelper callback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(VERSION) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                for (String sql : TABLES.values()) {
                    db.execSQL(sql);
                }
                db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE keeps the single row with id 42, so running creation again
                // overwrites the hash instead of failing on the key.
                db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '" + IDENTITY_HASH + "')");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                for (String table : TABLES.keySet()) {
                    db.execSQL("DROP TABLE IF EXISTS `" + table + "`");
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeps the open connection in RoomDatabase's mDatabase and sets up the tracker on
                // it, so observed queries learn of writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }

            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            // After a migration every table must hold the columns its CREATE statement names.
            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Only presence is checked: another type or nullability passes, and extra columns
                // are allowed. The first missing column ends the check with a message naming the
                // table, the column and what was found.
                for (Map.Entry<String, String> table : TABLES.entrySet()) {
                    TableInfo found = TableInfo.read(db, table.getKey());
                    for (String column : columnsOf(table.getValue())) {
                        if (!found.columns.containsKey(column)) {
                            return new RoomOpenHelper.ValidationResult(false, table.getKey() + " has no column " + column + ". Found: " + found);
                        }
                    }
                }
                return new RoomOpenHelper.ValidationResult(true, null);
            }
        }, IDENTITY_HASH, IDENTITY_HASH);
        SupportSQLiteOpenHelper.Configuration openHelperConfiguration = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
                .name(configuration.name)
                .callback(callback)
                .build();
        return configuration.sqliteOpenHelperFactory.create(openHelperConfiguration);
    }

    // The back-quoted names of a CREATE TABLE statement, after the table's own name.
    private static String[] columnsOf(String createSql) {
        // Splitting on back-quotes alternates outside text and names. For notes this gives 11
        // parts: the prefix, notes, " (", id, its type, title, its type, content, its type,
        // creationData and the closing type. That makes (11 - 3) / 2 = 4 columns, read from
        // indexes 3, 5, 7 and 9.
        String[] parts = createSql.split("`");
        String[] columns = new String[(parts.length - 3) / 2];
        for (int index = 0; index < columns.length; index++) {
            columns[index] = parts[3 + 2 * index];
        }
        return columns;
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // The empty maps mean no shadow tables and no views; only the TABLES names are tracked.
        return new InvalidationTracker(this, new HashMap<String, String>(0), new HashMap<String, java.util.Set<String>>(0),
                TABLES.keySet().toArray(new String[0]));
    }

    @Override
    public void clearAllTables() {
        // Throws on the main thread unless main-thread queries are allowed.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // All the deletes share one transaction, so if a statement throws, none of them is
            // kept.
            super.beginTransaction();
            for (String table : TABLES.keySet()) {
                db.execSQL("DELETE FROM `" + table + "`");
            }
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // A full WAL checkpoint writes the changes into the main file. VACUUM, which SQLite
            // refuses inside a transaction, runs only when no outer transaction is still open.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    @Override
    public ImageDao getImageDao() {
        // Double-checked: the unlocked read skips the lock once the DAO is built, and the second
        // read under the lock stops two threads from building two. The other getters work the same
        // way.
        if (imageDao == null) {
            synchronized (this) {
                if (imageDao == null) {
                    imageDao = new ImageDaoImpl(this);
                }
            }
        }
        return imageDao;
    }

    @Override
    public VideoDao getVideoDao() {
        if (videoDao == null) {
            synchronized (this) {
                if (videoDao == null) {
                    videoDao = new VideoDaoImpl(this);
                }
            }
        }
        return videoDao;
    }

    @Override
    public AudioDao getAudioDao() {
        if (audioDao == null) {
            synchronized (this) {
                if (audioDao == null) {
                    audioDao = new AudioDaoImpl(this);
                }
            }
        }
        return audioDao;
    }

    @Override
    public DocumentDao getDocumentDao() {
        if (documentDao == null) {
            synchronized (this) {
                if (documentDao == null) {
                    documentDao = new DocumentDaoImpl(this);
                }
            }
        }
        return documentDao;
    }

    @Override
    public IntruderDao getIntruderDao() {
        if (intruderDao == null) {
            synchronized (this) {
                if (intruderDao == null) {
                    intruderDao = new IntruderDaoImpl(this);
                }
            }
        }
        return intruderDao;
    }

    @Override
    public NoteDao getNoteDao() {
        if (noteDao == null) {
            synchronized (this) {
                if (noteDao == null) {
                    noteDao = new NoteDaoImpl(this);
                }
            }
        }
        return noteDao;
    }

    @Override
    public ContactDao getContactDao() {
        if (contactDao == null) {
            synchronized (this) {
                if (contactDao == null) {
                    contactDao = new ContactDaoImpl(this);
                }
            }
        }
        return contactDao;
    }
}
