// Stands in for a Play Core asset-pack internal (renamed, not served here) built on a t_2.
package com.google.android.play.core.assetpacks;

public class z0_2 {
    public final t_2 value;

    public z0_2(t_2 value) {
        this.value = value;
    }
}
