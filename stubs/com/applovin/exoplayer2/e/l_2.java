// Stands in for AppLovin's shaded ExoPlayer ExtractorsFactory (obfuscated name).
package com.applovin.exoplayer2.e;

import android.net.Uri;

import java.util.Map;

public interface l_2 {
    h_2[] a(Uri uri, Map map);

    h_2[] createExtractors();
}
