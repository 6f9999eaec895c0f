// Stands in for AdMob's ad size parcel (play-services-ads internal, not served here).
package com.google.android.gms.ads.internal.client;

public class zzq {
}
