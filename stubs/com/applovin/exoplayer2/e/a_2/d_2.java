// Stands in for AppLovin's shaded ExoPlayer seek-timestamp converter (renamed, not served here).
package com.applovin.exoplayer2.e.a_2;

public interface d_2 {
    long timeUsToTargetTime(long timeUs);
}
