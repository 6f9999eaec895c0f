// Stands in for a Play Core asset-pack internal (renamed, not served here) built on a context.
package com.google.android.play.core.assetpacks;

import android.content.Context;

public class c1_2 {
    public final Context context;

    public c1_2(Context context) {
        this.context = context;
    }
}
