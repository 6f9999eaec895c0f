// Stands in for ExoPlayer's MP3 extractor (renamed; the tree also names it audio.AudioExtractor).
package z8;

import media.Extractor;

public final class h_2 implements Extractor {
    public h_2(int flags) {
    }

    public h_2(int flags, long forcedFirstSampleTimestampUs) {
    }
}
