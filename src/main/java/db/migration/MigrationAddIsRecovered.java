package db.migration;

import androidx.annotation.NonNull;

import app.command.Command;

import sqlstore.Database;

public class MigrationAddIsRecovered extends Command {

    public MigrationAddIsRecovered() {
        super(1, 2);
    }

    @Override
    public void run(@NonNull Database database) {
        // SQLite can add a NOT NULL column only with a non-null default. Every existing row
        // therefore starts with isRecovered = 0.
        String ADD_IS_RECOVERED = "ALTER TABLE `%s` ADD COLUMN `isRecovered` INTEGER NOT NULL DEFAULT 0";
        String IMAGE_TABLE = "image";
        String DOCUMENTS_TABLE = "documents";
        String INTRUDER_TABLE = "intruder";
        String AUDIO_TABLE = "audios";
        String VIDEOS_TABLE = "videos";

        // Each ALTER TABLE changes one table, so every table gets its own statement. Running this
        // again fails on the duplicate column.
        database.runStatement(String.format(ADD_IS_RECOVERED, IMAGE_TABLE));
        database.runStatement(String.format(ADD_IS_RECOVERED, DOCUMENTS_TABLE));
        database.runStatement(String.format(ADD_IS_RECOVERED, INTRUDER_TABLE));
        database.runStatement(String.format(ADD_IS_RECOVERED, AUDIO_TABLE));
        database.runStatement(String.format(ADD_IS_RECOVERED, VIDEOS_TABLE));
    }
}
