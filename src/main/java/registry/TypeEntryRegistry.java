package registry;

import java.util.ArrayList;
import java.util.List;

public class TypeEntryRegistry {
    /**
     * Kept in registration order, so scans see earlier entries first.
     */
    public final List<TypeEntry<?>> entries = new ArrayList<>();
    public static final class TypeEntry<T> {
        public final Class<T> dataClass;
        public final v6.d_2<T> encoder;

        public TypeEntry(Class<T> dataClass, v6.d_2<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
