// Stands in for AppLovin's shaded ExoPlayer DrmSessionManager (obfuscated name) and its DrmSessionReference.
package com.applovin.exoplayer2.d;

public interface h_2 {

    interface a_2 {
        void release();
    }
}
