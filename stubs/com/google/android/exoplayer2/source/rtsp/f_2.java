// Stands in for an ExoPlayer RTSP internal (renamed, not served here); marks itself run.
package com.google.android.exoplayer2.source.rtsp;

public class f_2 {
    public boolean ran;

    public static void a(f_2 target) {
        target.ran = true;
    }
}
