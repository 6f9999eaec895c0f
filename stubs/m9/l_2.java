// Stands in for an ExoPlayer extractor holder (renamed, not served here); b_2 is an extractor for an unsupported format.
package m9;

import m8.i0_2;
import media.Extractor;

public final class l_2 {
    public static final class b_2 implements Extractor {
        public final i0_2 format;

        public b_2(i0_2 format) {
            this.format = format;
        }
    }
}
