// Stands in for the obfuscated BundleCompat binder read.
package hc;

import android.os.Bundle;
import android.os.IBinder;

public final class ka0 {

    public static IBinder i(Bundle bundle, String key) {
        return bundle.getBinder(key);
    }
}
