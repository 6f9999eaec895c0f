/*
 * Checks the Room database's schema: a fresh database opens at version 2 with all seven tables. A
 * version 1 file written by hand is upgraded on open. The helpers open the database only through
 * AppRoomDatabase, so Room's version check and migration run on that open.
 */
package com.solvobex.calculator.photo.vault.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.sqlite.db.SupportSQLiteDatabase;

import com.solvobex.calculator.photo.vault.App;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppRoomDatabaseTest {
    /**
     * Version 1 column sets for the file and media tables, without the isRecovered column that
     * version 2 reads.
     */
    private static final String FILE_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, folderName TEXT NOT NULL, size INTEGER NOT NULL, currentPath TEXT NOT NULL, originalPath TEXT NOT NULL, relativePath TEXT NOT NULL)";
    private static final String MEDIA_COLUMNS = "(id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, duration INTEGER NOT NULL, size INTEGER NOT NULL, creationDate INTEGER NOT NULL, currentPath TEXT NOT NULL, originalPath TEXT NOT NULL, relativePath TEXT NOT NULL)";

    private static SupportSQLiteDatabase open(App app) {
        return AppRoomDatabase.Companion.getInstance(app).getOpenHelper().getWritableDatabase();
    }

    private static Set<String> tables(SupportSQLiteDatabase db) {
        Set<String> tables = new HashSet<>();
        // sqlite_master lists every table in the file; the cursor is closed by try-with-resources.
        try (Cursor cursor = db.query("SELECT name FROM sqlite_master WHERE type = 'table'")) {
            while (cursor.moveToNext()) {
                tables.add(cursor.getString(0));
            }
        }
        return tables;
    }

    @Test
    public void databaseOpensAtVersionTwoWithAllTables() {
        SupportSQLiteDatabase db = open((App) RuntimeEnvironment.getApplication());
        assertEquals(2, db.getVersion());
        // containsAll tolerates extra tables, such as the ones Android and Room add for their own
        // bookkeeping.
        assertTrue(tables(db).containsAll(Arrays.asList("image", "videos", "audios", "documents", "intruder", "notes", "contacts")));
    }

    @Test
    public void versionOneDatabaseIsUpgradedAndItsRowsAreNotRecovered() {
        App app = (App) RuntimeEnvironment.getApplication();
        // The old file is written at the path Room opens, before Room opens it in this test.
        File path = app.getDatabasePath(AppRoomDatabase.DATABASE_NAME);
        path.getParentFile().mkdirs();
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(path, null);
        old.execSQL("CREATE TABLE image " + FILE_COLUMNS);
        old.execSQL("CREATE TABLE documents " + FILE_COLUMNS);
        old.execSQL("CREATE TABLE audios " + MEDIA_COLUMNS);
        old.execSQL("CREATE TABLE videos " + MEDIA_COLUMNS);
        old.execSQL("CREATE TABLE intruder (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, name TEXT NOT NULL, creationData INTEGER NOT NULL, imagePath TEXT NOT NULL)");
        old.execSQL("CREATE TABLE notes (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, title TEXT NOT NULL, content TEXT NOT NULL, creationData INTEGER NOT NULL)");
        old.execSQL("CREATE TABLE contacts (id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, contactName TEXT NOT NULL, phoneNumber TEXT NOT NULL, creationData INTEGER NOT NULL)");
        old.execSQL("INSERT INTO image (name, folderName, size, currentPath, originalPath, relativePath) VALUES ('a.jpg', 'Camera', 3, '/vault/a.jpg', '/sdcard/a.jpg', 'DCIM/Camera')");
        old.execSQL("INSERT INTO intruder (name, creationData, imagePath) VALUES ('i.jpg', 5, '/vault/i.jpg')");
        // setVersion sets SQLite's user_version, which Room reads as the schema version, so the
        // next open migrates from 1 to 2.
        old.setVersion(1);
        old.close();

        SupportSQLiteDatabase db = open(app);
        assertEquals(2, db.getVersion());
        // UNION ALL keeps both rows; a count of 2 shows the migration kept the old rows, and every
        // isRecovered value must be 0.
        try (Cursor cursor = db.query("SELECT name, isRecovered FROM image UNION ALL SELECT name, isRecovered FROM intruder")) {
            assertEquals(2, cursor.getCount());
            while (cursor.moveToNext()) {
                assertEquals(0, cursor.getInt(1));
            }
        }
    }
}
