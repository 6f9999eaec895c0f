package app.database;

import java.util.ArrayList;
import java.util.Objects;

import sqlite.SqliteDatabase;
import sqlite.SqliteOpenHelper;
import sqlite.SqliteStatement;

/**
 * Open helper wrapper whose database access goes through a {@link NullWritableDatabase} holder.
 */
public final class DatabaseWrapper implements SqliteOpenHelper, DelegatingOpenHelper {
    /**
     * Within this class the holder is only checked for null before the throw.
     */
    public NullWritableDatabase holder;
    public SqliteOpenHelper delegate;

    // The holder is only a stub, so closing always fails with a NullPointerException.
    @Override
    public void close() {
        Objects.requireNonNull(holder);
        throw null;
    }

    // The holder is only a stub, so this always fails with a NullPointerException.
    @Override
    public SqliteDatabase getWritableDatabase() {
        Objects.requireNonNull(holder);
        throw null;
    }

    @Override
    public SqliteOpenHelper getDelegate() {
        return delegate;
    }

    /**
     * The name and write-ahead logging go straight to the delegate, so these work even though
     * database access always fails. A null delegate throws NullPointerException.
     */
    @Override
    public String getDatabaseName() {
        return delegate.getDatabaseName();
    }

    @Override
    public void setWriteAheadLoggingEnabled(boolean enabled) {
        delegate.setWriteAheadLoggingEnabled(enabled);
    }

    public static final class NullWritableDatabase implements SqliteDatabase {
    }

    public static class SqlQuery implements SqliteStatement {
        public String sql;
        public ArrayList<Object> bindArgs;
    }
}
