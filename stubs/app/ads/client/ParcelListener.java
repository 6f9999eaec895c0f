// Stands in for an AdMob internal listener (renamed, not served here) told of an ad error parcel.
package app.ads.client;

import com.google.android.gms.ads.internal.client.zze;

public interface ParcelListener {
    void onParcel(zze details);
}
