// Stand-in for the renamed SQLite open helper interface of Room's auto-close support.
package sqlite;

public interface SqliteOpenHelper {
    void close();

    SqliteDatabase getWritableDatabase();

    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
