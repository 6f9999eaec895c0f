// Stands in for a Play Core asset-pack internal (renamed, not served here) built from the values
// and lazy values a producer hands it.
package com.google.android.play.core.assetpacks;

import de.a0_2;

public class b1_2 {
    public final t_2 first;
    public final a0_2 second;
    public final p0_2 third;
    public final a0_2 fourth;
    public final i0_2 fifth;

    public b1_2(t_2 first, a0_2 second, p0_2 third, a0_2 fourth, i0_2 fifth) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
    }
}
