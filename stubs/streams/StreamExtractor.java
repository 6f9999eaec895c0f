// Stands in for one of ExoPlayer's extractors (renamed).
package streams;

import media.Extractor;

public final class StreamExtractor implements Extractor {
    public StreamExtractor(int flags) {
    }
}
