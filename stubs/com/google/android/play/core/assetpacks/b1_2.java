// Stands in for a Play Core asset-pack internal (renamed, not served here) built from the values
// and lazy values a producer hands it.
package com.google.android.play.core.assetpacks;

import app.provider.Lazy;

public class b1_2 {
    public final t_2 first;
    public final Lazy second;
    public final p0_2 third;
    public final Lazy fourth;
    public final i0_2 fifth;

    public b1_2(t_2 first, Lazy second, p0_2 third, Lazy fourth, i0_2 fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
