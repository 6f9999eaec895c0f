// Stands in for an AdMob ad event parcel (play-services-ads internal, not served here).
package com.google.android.gms.internal.ads;

public class zzbvg {
}
