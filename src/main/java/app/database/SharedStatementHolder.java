package app.database;

import java.util.concurrent.atomic.AtomicBoolean;

import sqlite.SqliteStatement;

/**
 * At most one caller holds the cached statement at a time. The inUse flag marks it as taken until
 * it is released.
 */
public abstract class SharedStatementHolder {
    public final Database database;
    public final AtomicBoolean inUse = new AtomicBoolean(false);
    public volatile SqliteStatement cachedStatement;

    public SharedStatementHolder(Database database) {
        this.database = database;
    }

    public abstract String createSql();

    // Hands out the cached statement if it is free, otherwise compiles a fresh one.
    public SqliteStatement acquire() {
        database.checkAccess();

        if (inUse.compareAndSet(false, true)) {
            if (cachedStatement == null) {
                cachedStatement = createStatement();
            }
            return cachedStatement;
        }

        return createStatement();
    }

    /**
     * Only the cached statement clears the flag; statements compiled for concurrent callers are
     * left to the caller.
     */
    public void release(SqliteStatement statement) {
        if (statement == cachedStatement) {
            inUse.set(false);
        }
    }

    public final SqliteStatement createStatement() {
        String sql = createSql();
        database.checkAccess();
        database.checkTransaction();
        return database.openHelper.getWritableDatabase().compileStatement(sql);
    }
}
