// Stands in for AppLovin's shaded ExoPlayer Consumer (obfuscated name): handed one value.
package com.applovin.exoplayer2.l;

public interface h_2 {
    void accept(Object value);
}
