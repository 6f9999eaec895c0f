// Stands in for one of AppLovin's shaded ExoPlayer extractors (obfuscated name) and its factory method.
package com.applovin.exoplayer2.e.i;

import com.applovin.exoplayer2.e.h_2;

public final class a_2 implements h_2 {

    public static h_2[] b() {
        return new h_2[]{new a_2()};
    }
}
