// Stands in for an R8-merged group of ExoPlayer bundle creators (obfuscated name): kind 0 reads a
// MediaItem.LiveConfiguration, kind 1 an AdPlaybackState.AdGroup.
package app.callbacks;

import android.os.Bundle;

public final class v0_2 implements app.args.BundleValue.Deserializer {
    public final int kind;

    public v0_2(int kind) {
        this.kind = kind;
    }

    @Override
    public app.args.BundleValue restoreFromBundle(Bundle bundle) {
        if (kind == 1) {
            return new media.AdPlaybackState.AdGroup(bundle.getLong(app.args.p0_2.d(0), 0L));
        }
        return new app.args.p0_2.g_2(bundle.getLong(app.args.p0_2.d(0), app.args.p0_2.g_2.UNSET),
                bundle.getLong(app.args.p0_2.d(1), app.args.p0_2.g_2.UNSET),
                bundle.getLong(app.args.p0_2.d(2), app.args.p0_2.g_2.UNSET));
    }
}
