// Stands in for one of ExoPlayer's format extractors (renamed).
package formats;

import media.Interceptor;

public final class FormatReader implements Interceptor {
}
