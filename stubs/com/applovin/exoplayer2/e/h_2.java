// Stands in for AppLovin's shaded ExoPlayer Extractor (obfuscated name).
package com.applovin.exoplayer2.e;

public interface h_2 {
}
