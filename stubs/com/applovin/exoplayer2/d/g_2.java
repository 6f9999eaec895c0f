// Stands in for AppLovin's shaded ExoPlayer DrmSessionEventListener (obfuscated name) and its
// event dispatcher a_2 (a() and c() count the events dispatched).
package com.applovin.exoplayer2.d;

public interface g_2 {

    class a_2 {
        public int events;

        public void a() {
            events++;
        }

        public void c() {
            events++;
        }
    }
}
