package registry;

import java.util.ArrayList;
import java.util.List;

import v6.k_2;

public class DecoderRegistry {
    public final List<DecoderEntry<?>> decoders = new ArrayList<>();
    @SuppressWarnings("unchecked")
    public synchronized <Z> k_2<Z> getDecoder(Class<Z> dataClass) {
        int size = decoders.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry<?> decoder = decoders.get(i);
            if (decoder.dataClass.isAssignableFrom(dataClass)) {
                return (k_2<Z>) decoder.decoder;
            }
        }
        return null;
    }

    public static final class DecoderEntry<T> {
        public final Class<T> dataClass;
        public final k_2<T> decoder;

        public DecoderEntry(Class<T> dataClass, k_2<T> decoder) {
            this.dataClass = dataClass;
            this.decoder = decoder;
        }
    }
}
