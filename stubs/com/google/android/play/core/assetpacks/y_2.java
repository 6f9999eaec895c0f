// Stands in for a Play Core asset-pack internal (renamed, not served here) built on a provider.
package com.google.android.play.core.assetpacks;

import app.provider.WrappedProvider;

public class y_2 {
    public final WrappedProvider provider;

    public y_2(WrappedProvider provider) {
        this.provider = provider;
    }
}
