// Stands in for an obfuscated JSON-reading library helper and its parser interface.
package cf;

import android.util.JsonReader;

import java.io.IOException;

public final class a_2 {

    public static Object b(JsonReader reader) {
        try {
            return reader.nextString();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public interface a_3 {
        Object b(JsonReader reader);
    }
}
