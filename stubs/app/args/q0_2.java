// Stands in for ExoPlayer's MediaMetadata.CREATOR (obfuscated name): reads the title.
package app.args;

import android.os.Bundle;

public final class q0_2 implements BundleValue.Deserializer<r0_2> {
    @Override
    public r0_2 restoreFromBundle(Bundle bundle) {
        return new r0_2(bundle.getCharSequence(p0_2.d(0)));
    }
}
