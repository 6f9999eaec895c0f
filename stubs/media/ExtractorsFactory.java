// Stands in for ExoPlayer's ExtractorsFactory: the extractors for a uri.
package media;

import android.net.Uri;

import java.util.Map;

public interface ExtractorsFactory {
    Extractor[] createExtractors(Uri uri, Map map);
}
