// Stands in for the datatransport library's SQLiteEventStore: its protobuf encoding and its function interface.
package app.rules;

import transport.Encoding;

public final class SqliteEventStore {
    public static final Encoding PROTOBUF_ENCODING = new Encoding("proto");

    public interface Function<T, U> {
        U apply(T value);
    }
}
