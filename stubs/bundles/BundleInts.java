// Stands in for ExoPlayer's MediaMetadata integer-field read (renamed helper).
package bundles;

import android.os.Bundle;

import app.args.MediaInfo;

public final class BundleInts {

    public static Integer read(int field, Bundle bundle) {
        return bundle.getInt(MediaInfo.fieldKey(field));
    }
}
