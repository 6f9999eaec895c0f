// Stands in for the empty DRM session reference of AppLovin's shaded ExoPlayer (obfuscated name): releasing it does nothing.
package com.applovin.exoplayer2.d;

public final class h0 {
    public static void a() {
    }
}
