// Stands in for one of ExoPlayer's extractors (renamed).
package streams;

import media.Interceptor;

public final class StreamInterceptor implements Interceptor {
    public StreamInterceptor(int flags) {
    }
}
