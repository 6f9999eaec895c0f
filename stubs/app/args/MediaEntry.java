// Stands in for ExoPlayer's MediaItem and its RequestMetadata (renamed); the item keeps its media id.
package app.args;

import android.net.Uri;
import android.os.Bundle;

public final class MediaEntry implements BundleValue {
    /**
     * Only the media id is read back here, with "" when it is absent. ExoPlayer's creator also
     * restores the clipping, live, metadata and request configurations.
     */
    public static final BundleValue.Deserializer<MediaEntry> CREATOR = bundle -> new MediaEntry(bundle.getString("0", ""));
    public final String mediaId;

    public MediaEntry(String mediaId) {
        this.mediaId = mediaId;
    }

    public static final class RequestInfo implements BundleValue {
        public final Uri uri;
        public final String query;
        public final Bundle extras;

        public RequestInfo(Builder builder, Object marker) {
            this.uri = builder.uri;
            this.query = builder.query;
            this.extras = builder.extras;
        }

        public static String keyFor(int field) {
            return Integer.toString(field, Character.MAX_RADIX);
        }

        public static final class Builder {
            public Uri uri;
            public String query;
            public Bundle extras;
        }
    }
}
