// Stands in for ExoPlayer's MP3 extractor (renamed).
package z8;

import media.Interceptor;

public final class h_2 implements Interceptor {
    public h_2(int flags) {
    }
}
