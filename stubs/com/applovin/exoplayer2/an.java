// Stands in for a player type of AppLovin's shaded ExoPlayer (obfuscated names): a bundleable
// state and a listener event.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class an {

    public static final class e_2 implements g_2 {

        public static e_2 b(Bundle bundle) {
            return new e_2();
        }
    }

    public interface b_2 {
        void b();
    }
}
