package registry;

import java.util.ArrayList;
import java.util.List;

import com.bumptech.glide.load.ResourceEncoder;

public class DecoderRegistry {
    public final List<DecoderEntry<?>> decoders = new ArrayList<>();
    @SuppressWarnings("unchecked")
    public synchronized <Z> ResourceEncoder<Z> getDecoder(Class<Z> dataClass) {
        int size = decoders.size();
        for (int i = 0; i < size; i++) {
            DecoderEntry<?> decoder = decoders.get(i);
            if (decoder.dataClass.isAssignableFrom(dataClass)) {
                return (ResourceEncoder<Z>) decoder.decoder;
            }
        }
        return null;
    }

    public static final class DecoderEntry<T> {
        public final Class<T> dataClass;
        public final ResourceEncoder<T> decoder;

        public DecoderEntry(Class<T> dataClass, ResourceEncoder<T> decoder) {
            this.dataClass = dataClass;
            this.decoder = decoder;
        }
    }
}
