// Stands in for AppLovin's shaded ExoPlayer ListenerSet (renamed, not served here); a_2 is an event sent to one listener.
package com.applovin.exoplayer2.l;

public final class p_2 {
    public interface a_2 {
        void invoke(Object listener);
    }
}
