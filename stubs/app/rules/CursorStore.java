// Stands in for the renamed cursor-reading library the rules serve: its row reader and format.
package app.rules;

import format.StoreFormat;

public final class CursorStore {
    public static final StoreFormat FORMAT = new StoreFormat();

    public interface Cursorable {
        Object apply(Object source);
    }
}
