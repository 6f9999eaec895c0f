// Stands in for ExoPlayer's ExtractorsFactory (renamed, not served here): the extractors for a uri.
package r8;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    h_2[] d(Uri uri, Map responseHeaders);
}
