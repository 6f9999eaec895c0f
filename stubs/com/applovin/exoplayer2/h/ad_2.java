// Stands in for a bundleable type of AppLovin's shaded ExoPlayer (obfuscated name).
package com.applovin.exoplayer2.h;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class ad_2 implements g_2 {

    public static ad_2 b(Bundle bundle) {
        return new ad_2();
    }
}
