// Stands in for ExoPlayer's track extractor (renamed).
package tracks;

import media.Interceptor;

public final class TrackInterceptor implements Interceptor {
}
