// Stands in for ExoPlayer's DRM session manager (obfuscated name) and its session reference.
package com.google.android.exoplayer2.drm;

public interface f_2 {

    interface b_2 {
        void release();
    }
}
