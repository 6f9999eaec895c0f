// Stands in for ExoPlayer's SubtitleExtractor (renamed, not served here): keeps its decoder and format.
package x9;

import m8.i0_2;
import media.Extractor;

public final class k_2 implements Extractor {
    public final Object decoder;
    public final i0_2 format;

    public k_2(Object decoder, i0_2 format) {
        this.decoder = decoder;
        this.format = format;
    }
}
