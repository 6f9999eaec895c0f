// Stands in for the datatransport library's SQLiteEventStore (renamed): its protobuf encoding and its function interface.
package app.rules;

public final class v_2 {
    public static final y7.b_2 h = new y7.b_2("proto");

    public interface b_2<T, U> {
        U apply(T value);
    }
}
