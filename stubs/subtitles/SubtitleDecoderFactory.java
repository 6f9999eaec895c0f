// Stands in for ExoPlayer's SubtitleDecoderFactory (not served here): the stand-in supports no format.
package subtitles;

import media.Format;

public final class SubtitleDecoderFactory {
    public static final SubtitleDecoderFactory DEFAULT = new SubtitleDecoderFactory();

    public boolean supportsFormat(Format format) {
        return false;
    }

    public Object createDecoder(Format format) {
        throw new IllegalArgumentException("Unsupported format: " + format.sampleMimeType);
    }
}
