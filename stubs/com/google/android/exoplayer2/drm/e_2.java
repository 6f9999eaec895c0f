// Stands in for ExoPlayer's DrmSessionEventListener (renamed, not served here) and its event
// dispatcher a_2 (window index a, media period b; a() and b() count the events dispatched).
package com.google.android.exoplayer2.drm;

public interface e_2 {

    // The keys-loaded event; the stand-in ignores it.
    default void x(int windowIndex, Object mediaPeriodId) {
    }

    class a_2 {
        public int a;
        public Object b;
        public int events;

        public void a() {
            events++;
        }

        public void b() {
            events++;
        }

        public void e(Exception error) {
            events++;
        }
    }
}
