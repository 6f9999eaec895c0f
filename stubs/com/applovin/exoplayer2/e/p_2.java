// Stands in for AppLovin's shaded ExoPlayer seek table (renamed, not served here): maps a time to
// a seek target; the stand-in's map is the identity.
package com.applovin.exoplayer2.e;

public class p_2 {

    public long a(long timeUs) {
        return timeUs;
    }
}
