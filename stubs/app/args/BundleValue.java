// Stands in for ExoPlayer's Bundleable and Bundleable.Creator (renamed).
package app.args;

import android.os.Bundle;

public interface BundleValue {

    interface Deserializer<T extends BundleValue> {
        T restoreFromBundle(Bundle bundle);
    }
}
