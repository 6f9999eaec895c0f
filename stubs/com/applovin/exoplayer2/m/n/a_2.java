// Stands in for AppLovin's shaded ExoPlayer video event dispatcher (renamed, not served here);
// keeps the value it last dispatched.
package com.applovin.exoplayer2.m.n;

import com.applovin.exoplayer2.c.e_2;

public class a_2 {
    public e_2 dispatched;

    public static void d(a_2 dispatcher, e_2 counters) {
        dispatcher.dispatched = counters;
    }
}
