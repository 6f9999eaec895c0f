// Stands in for ExoPlayer's track extractor (renamed).
package tracks;

import media.Extractor;

public final class TrackExtractor implements Extractor {
}
