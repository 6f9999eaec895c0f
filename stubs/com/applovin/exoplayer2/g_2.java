// Stands in for AppLovin's shaded ExoPlayer Bundleable and its Creator (obfuscated names).
package com.applovin.exoplayer2;

import android.os.Bundle;

public interface g_2 {

    interface a_2 {
        g_2 fromBundle(Bundle bundle);
    }
}
