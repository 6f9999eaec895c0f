// Stands in for a bundleable type of AppLovin's shaded ExoPlayer (obfuscated name) and its restore method.
package com.applovin.exoplayer2;

import android.os.Bundle;

public final class aj_2 implements g_2 {

    public static aj_2 c(Bundle bundle) {
        return new aj_2();
    }
}
