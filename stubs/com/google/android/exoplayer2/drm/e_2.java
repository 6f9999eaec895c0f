// Stands in for ExoPlayer's DRM session event listener and its event dispatcher (obfuscated names).
package com.google.android.exoplayer2.drm;

public interface e_2 {
    void x(int windowIndex, Object mediaPeriodId);

    // The dispatcher: a and b are the window index and media period its events carry; events
    // counts the events it was asked to send.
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
