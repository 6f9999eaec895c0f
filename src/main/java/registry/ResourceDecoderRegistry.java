/*
 * Groups Glide resource decoders under string keys and finds which target classes can be decoded
 * from a given data class. getEntries registers a key on first request and returns the stored
 * list, so entries added to it count in later lookups. findMatches walks keys in first-request
 * order, so results follow key order and then entry order. Both methods lock on the registry.
 */
package registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.bumptech.glide.load.ResourceDecoder;

public class ResourceDecoderRegistry {
    public final List<String> keys = new ArrayList<>();
    public final Map<String, List<DecoderEntry<?, ?>>> entriesByKey = new HashMap<>();
    public static class DecoderEntry<T, R> {
        public final Class<T> sourceClass;
        public final Class<R> targetClass;
        public final ResourceDecoder<T, R> decoder;

        public DecoderEntry(Class<T> sourceClass, Class<R> targetClass,
                        ResourceDecoder<T, R> decoder) {
            this.sourceClass = sourceClass;
            this.targetClass = targetClass;
            this.decoder = decoder;
        }

        /**
         * The data class must be a subtype of the source class, and the target must be a subtype
         * of the requested class. For example, an InputStream-to-Bitmap entry matches
         * FileInputStream with Object but not with Drawable.
         */
        public boolean isMatch(Class<?> dataClass, Class<?> resourceClass) {
            return sourceClass.isAssignableFrom(dataClass) && resourceClass.isAssignableFrom(targetClass);
        }
    }

    public final synchronized List<DecoderEntry<?, ?>> getEntries(String resourceClassName) {
        // Keeps each key once and preserves first-request order.
        if (!keys.contains(resourceClassName)) {
            keys.add(resourceClassName);
        }
        List<DecoderEntry<?, ?>> entries = entriesByKey.get(resourceClassName);
        if (entries == null) {
            entries = new ArrayList<>();
            entriesByKey.put(resourceClassName, entries);
        }
        return entries;
    }

    @SuppressWarnings("unchecked")
    public synchronized <T, R> List<Class<R>> findMatches(Class<T> dataClass,
                                                          Class<R> resourceClass) {
        List<Class<R>> resourceClasses = new ArrayList<>();
        for (String key : keys) {
            List<DecoderEntry<?, ?>> entries = entriesByKey.get(key);
            if (entries == null) {
                continue;
            }
            for (DecoderEntry<?, ?> entry : entries) {
                if (entry.isMatch(dataClass, resourceClass)) {
                    // Each target class appears only once even when several decoders produce it;
                    // the result is empty when none match.
                    if (!resourceClasses.contains((Class<R>) entry.targetClass)) {
                        resourceClasses.add((Class<R>) entry.targetClass);
                    }
                }
            }
        }
        return resourceClasses;
    }

}
