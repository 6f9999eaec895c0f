// Stands in for a Play Core asset-pack context provider (renamed, not served here).
package com.google.android.play.core.assetpacks;

import android.content.Context;

import app.provider.ValueProvider;

public class ContextProvider implements ValueProvider {
    public final Context context;

    public ContextProvider(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
