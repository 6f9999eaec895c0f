// Stands in for an ExoPlayer extractor (not served here) for a format no subtitle decoder supports.
package subtitles;

import media.Extractor;
import media.Format;

public final class UnsupportedFormatExtractor implements Extractor {
    public final Format format;

    public UnsupportedFormatExtractor(Format format) {
        this.format = format;
    }
}
