/*
 * Holds an ordered list that pairs data classes with the Glide Encoder used to write each of them.
 */
package registry;

import java.util.ArrayList;
import java.util.List;

public class TypeEntryRegistry {
    public final List<TypeEntry<?>> entries = new ArrayList<>();
    public static final class TypeEntry<T> {
        public final Class<T> dataClass;
        public final com.bumptech.glide.load.Encoder<T> encoder;

        public TypeEntry(Class<T> dataClass, com.bumptech.glide.load.Encoder<T> encoder) {
            this.dataClass = dataClass;
            this.encoder = encoder;
        }
    }
}
