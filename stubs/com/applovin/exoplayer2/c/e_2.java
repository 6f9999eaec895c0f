// Stands in for a class of AppLovin's shaded ExoPlayer (renamed, not served here): a decoder
// counters value handed to a listener.
package com.applovin.exoplayer2.c;

public class e_2 {
}
