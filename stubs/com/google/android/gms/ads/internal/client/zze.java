// Stands in for AdMob's ad error parcel (play-services-ads internal, not served here).
package com.google.android.gms.ads.internal.client;

public class zze {
}
