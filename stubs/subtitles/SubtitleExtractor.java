// Stands in for ExoPlayer's SubtitleExtractor (not served here): keeps its decoder and format.
package subtitles;

import media.Extractor;
import media.Format;

public final class SubtitleExtractor implements Extractor {
    public final Object decoder;
    public final Format format;

    public SubtitleExtractor(Object decoder, Format format) {
        this.decoder = decoder;
        this.format = format;
    }
}
