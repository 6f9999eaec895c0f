// Stands in for a Yandex Mobile Ads internal (renamed, not served here); keeps the surface texture
// it is handed. No ad is shown.
package com.yandex.mobile.ads.impl;

import android.graphics.SurfaceTexture;

public class w31 {
    public SurfaceTexture surfaceTexture;

    public static void b(w31 target, SurfaceTexture surfaceTexture) {
        target.surfaceTexture = surfaceTexture;
    }
}
