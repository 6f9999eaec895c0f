package com.solvobex.calculator.photo.vault.db;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.audio.AudioDao;
import app.data.ContactDao;
import app.document.DocumentDao;
import app.imagedb.ImageDao;
import app.video.store.VideoDao;

import com.solvobex.calculator.photo.vault.db.note.NoteDao;

import db.migration.MigrationAddIsRecovered;

import intruder.IntruderDao;

/**
 * The app's database. App initializes it at start; the view models reach it through Companion.
 * Its generated part, AppRoomDatabase_Impl, is written by hand.
 */
public abstract class AppRoomDatabase extends RoomDatabase {

    public static final Companion companion = new Companion();
    public static final Companion Companion = companion;

    public static final String DATABASE_NAME = "vault_database";
    public static final int VERSION = 2;

    private static volatile AppRoomDatabase instance;

    private Context applicationContext;

    public abstract ImageDao getImageDao();

    public abstract VideoDao getVideoDao();

    public abstract AudioDao getAudioDao();

    public abstract DocumentDao getDocumentDao();

    public abstract IntruderDao getIntruderDao();

    public abstract NoteDao getNoteDao();

    public abstract ContactDao getContactDao();

    public static final class Companion {
        /**
         * Builds the database for this application; it opens on the first query. A new
         * application (as in each test) gets its own database.
         */
        public void initialize(Context context) {
            Context applicationContext = context.getApplicationContext();
            synchronized (AppRoomDatabase.class) {
                if (instance == null || instance.applicationContext != applicationContext) {
                    AppRoomDatabase database = Room.databaseBuilder(applicationContext, AppRoomDatabase.class, DATABASE_NAME)
                            .addMigrations(new MigrationAddIsRecovered())
                            .build();
                    database.applicationContext = applicationContext;
                    instance = database;
                }
            }
        }

        // The database App initialized; built here only if App has not done so.
        public AppRoomDatabase getInstance(Context context) {
            if (instance == null) {
                initialize(context);
            }
            return instance;
        }
    }
}
