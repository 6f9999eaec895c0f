// Stands in for a renamed SDK flags supplier; its level is the device's SDK level.
package qc;

import android.os.Build;

public final class SdkFlags {
    public static final SdkFlags instance = new SdkFlags();

    public SdkFlags get() {
        return this;
    }

    public long level() {
        return Build.VERSION.SDK_INT;
    }
}
