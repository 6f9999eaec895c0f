// Stand-in for the renamed SQLite statement interface of Room's internals.
package sqlite;

public interface SqliteStatement {
}
