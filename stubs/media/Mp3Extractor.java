// Stands in for ExoPlayer's Mp3Extractor (renamed).
package media;

public final class Mp3Extractor implements Extractor {
    public Mp3Extractor(int flags) {
    }

    public Mp3Extractor(int flags, long forcedFirstSampleTimestampUs) {
    }
}
