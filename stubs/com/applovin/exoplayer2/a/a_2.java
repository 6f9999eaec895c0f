// Stands in for AppLovin's shaded ExoPlayer AnalyticsCollector (renamed, not served here): c0 tells a listener of an event.
package com.applovin.exoplayer2.a;

public final class a_2 {
    public static void c0(b_2.a_2 eventTime, b_2 listener) {
        listener.onEvent(eventTime);
    }
}
