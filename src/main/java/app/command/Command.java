/*
 * Abstract unit of work with a fixed start and end index, which subclasses carry out against a
 * SupportSQLiteDatabase.
 */
package app.command;

import androidx.sqlite.db.SupportSQLiteDatabase;

public abstract class Command {
    public final int startIndex;
    public final int endIndex;

    public Command(int startIndex, int endIndex) {
        this.startIndex = startIndex;
        this.endIndex = endIndex;
    }

    public abstract void run(SupportSQLiteDatabase target);
}
