// Stand-in for the renamed SQLite database interface of Room's internals.
package sqlite;

public interface SqliteDatabase {

    // The tree's only implementation holds no database, so an implementation that has one overrides these.
    default void execSql(String sql, Object[] bindArgs) {
        throw new UnsupportedOperationException("no database behind this stand-in");
    }

    default Object readProperty() {
        throw new UnsupportedOperationException("no database behind this stand-in");
    }
}
