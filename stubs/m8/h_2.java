// Stands in for ExoPlayer's Bundleable and Bundleable.Creator under the obfuscated name the app.dialogs
// dispatchers keep (elsewhere app.args.BundleValue).
package m8;

import android.os.Bundle;

public interface h_2 {

    interface a_2<T extends h_2> {
        T fromBundle_2(Bundle bundle);
    }
}
