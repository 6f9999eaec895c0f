// Stands in for AppLovin's shaded ExoPlayer AnalyticsListener (renamed, not served here); a_2 is its event time.
package com.applovin.exoplayer2.a;

public interface b_2 {
    // Told of an event at its event time; the stand-in ignores it.
    default void onEvent(a_2 eventTime) {
    }

    class a_2 {
    }
}
