// Stands in for ExoPlayer's Bundleable and Bundleable.Creator (renamed; the tree also names them Bundleable, restore.BundleReader, app.dialogs.BundleReader and m8.h_2).
package app.args;

import android.os.Bundle;

public interface BundleValue {

    interface Deserializer<T extends BundleValue> {
        T restoreFromBundle(Bundle bundle);
    }
}
