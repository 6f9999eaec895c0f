// Stand-in for the renamed SQLite statement interface of Room's internals.
package sqlite;

public interface SqliteStatement {

    // The tree's only implementation holds no compiled statement, so an implementation that has one overrides this.
    default Object executeForResult() {
        throw new UnsupportedOperationException("no statement behind this stand-in");
    }
}
