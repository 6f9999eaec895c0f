package com.applovin.mediation;

import com.applovin.mediation.nativeAds.MaxNativeAd;

/**
 * Stand-in for the AppLovin SDK's loaded ad: only its native ad assets.
 */
public interface MaxAd {

    MaxNativeAd getNativeAd();
}
