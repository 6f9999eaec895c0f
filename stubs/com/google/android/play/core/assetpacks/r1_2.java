// Stands in for a Play Core asset-pack context provider (renamed, not served here).
package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.provider.ValueProvider;

public class r1_2 implements ValueProvider {
    public final Context context;

    public r1_2(Context context) {
        this.context = context;
    }

    public Context a() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
