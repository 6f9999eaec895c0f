// Stands in for ExoPlayer's MediaMetadata.CREATOR (obfuscated name): reads the title.
package app.args;

import android.os.Bundle;

public final class q0_2 implements m8.h_2.a_2<r0_2> {
    @Override
    public r0_2 fromBundle_2(Bundle bundle) {
        return new r0_2(bundle.getCharSequence(p0_2.d(0)));
    }
}
