// Stands in for an AdMob internal (renamed, not served here) that receives an ad event parcel.
package app.ads;

import com.google.android.gms.internal.ads.zzbvg;

public interface AdEventTarget {
    void deliver(zzbvg parcel);
}
