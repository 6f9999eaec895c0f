// Stands in for ExoPlayer's ExtractorsFactory (renamed; also named streams.InterceptorProvider and r8.l_2).
package media;

import android.net.Uri;

import java.util.Map;

public interface InterceptorProvider {
    Interceptor[] getInterceptors(Uri uri, Map map);
}
