// Stand-in for the renamed SQLite database interface of Room's internals.
package sqlite;

public interface SqliteDatabase {
}
