/*
 * Lends one lazily compiled statement to one caller at a time, and callers arriving while it is
 * lent get a freshly compiled statement instead. Until release is called with the cached
 * statement, every acquire compiles anew.
 */
package app.database;

import java.util.concurrent.atomic.AtomicBoolean;

import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

public abstract class SharedStatementHolder {
    public final RoomDatabase database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile SupportSQLiteStatement cachedStatement;

    public SharedStatementHolder(RoomDatabase database) {
        this.database = database;
    }

    public abstract String createSql();

    // Hands out the cached statement if it is free, otherwise compiles a fresh one.
    public SupportSQLiteStatement acquire() {
        database.assertNotMainThread();

        // Only the caller that flips inUse from false to true gets the shared statement; others
        // fall through to a fresh compile.
        if (inUse.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                cachedStatement = createStatement();
            }
            return cachedStatement;
        }

        return createStatement();
    }

    /**
     * Statements other than the cached one are ignored, so releasing a throwaway never frees the
     * shared statement.
     */
    public void release(SupportSQLiteStatement statement) {
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }

    public final SupportSQLiteStatement createStatement() {
        String sql = createSql();
        database.assertNotMainThread();
        database.assertNotSuspendingTransaction();
        return database.getOpenHelper().getWritableDatabase().compileStatement(sql);
    }
}
