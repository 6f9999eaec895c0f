// Stands in for one of ExoPlayer's format extractors (renamed).
package formats;

import media.Extractor;

public final class FormatReader implements Extractor {
}
