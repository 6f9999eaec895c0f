/*
 * Room migration from schema version 1 to 2 that adds an isRecovered integer column to five media
 * tables.
 */
package db.migration;

import androidx.annotation.NonNull;

import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

public class MigrationAddIsRecovered extends Migration {

    public MigrationAddIsRecovered() {
        // Room runs this only when it upgrades a database from version 1 to version 2.
        super(1, 2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // NOT NULL needs DEFAULT 0 so that existing rows get a value; %s takes each table name in
        // turn.
        String ADD_IS_RECOVERED = "ALTER TABLE `%s` ADD COLUMN `isRecovered` INTEGER NOT NULL DEFAULT 0";
        String IMAGE_TABLE = "image";
        String DOCUMENTS_TABLE = "documents";
        String INTRUDER_TABLE = "intruder";
        String AUDIO_TABLE = "audios";
        String VIDEOS_TABLE = "videos";

        database.execSQL(String.format(ADD_IS_RECOVERED, IMAGE_TABLE));
        database.execSQL(String.format(ADD_IS_RECOVERED, DOCUMENTS_TABLE));
        database.execSQL(String.format(ADD_IS_RECOVERED, INTRUDER_TABLE));
        database.execSQL(String.format(ADD_IS_RECOVERED, AUDIO_TABLE));
        database.execSQL(String.format(ADD_IS_RECOVERED, VIDEOS_TABLE));
    }
}
