// Stands in for a bundleable type of AppLovin's shaded ExoPlayer (obfuscated name), restored by
// its constructor.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class ak_2 implements g_2 {

    public ak_2(Bundle bundle) {
    }
}
