// Stands in for ExoPlayer's SubtitleDecoderFactory (renamed, not served here): the stand-in supports no format.
package x9;

import m8.i0_2;

public final class j_2 {
    public static final j_2 a = new j_2();

    public boolean b(i0_2 format) {
        return false;
    }

    public Object a(i0_2 format) {
        throw new IllegalArgumentException("Unsupported format: " + format.sampleMimeType);
    }
}
