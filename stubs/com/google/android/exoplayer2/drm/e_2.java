// Stands in for ExoPlayer's DRM session event listener (obfuscated name) and the event sink its dispatch calls.
package com.google.android.exoplayer2.drm;

public interface e_2 {

    class a_2 {
        public int events;

        public void a() {
            events++;
        }

        public void b() {
            events++;
        }
    }
}
