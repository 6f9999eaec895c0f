// Stands in for a bundleable type of AppLovin's shaded ExoPlayer (obfuscated name).
package com.applovin.exoplayer2;

import android.os.Bundle;

import com.applovin.exoplayer2.g_2;

public final class ac_2 implements g_2 {

    public static ac_2 b(Bundle bundle) {
        return new ac_2();
    }
}
