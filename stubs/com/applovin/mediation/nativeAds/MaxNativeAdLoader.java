package com.applovin.mediation.nativeAds;

import com.applovin.mediation.MaxAd;

/**
 * Stand-in for the AppLovin SDK's native ad loader: it loads nothing, and renders a given ad's
 * texts into a native ad view.
 */
public class MaxNativeAdLoader {

    public boolean render(MaxNativeAdView view, MaxAd ad) {
        MaxNativeAd nativeAd = ad.getNativeAd();
        if (nativeAd == null) {
            return false;
        }
        view.getTitleTextView().setText(nativeAd.getTitle());
        view.getAdvertiserTextView().setText(nativeAd.getAdvertiser());
        view.getBodyTextView().setText(nativeAd.getBody());
        view.getCallToActionButton().setText(nativeAd.getCallToAction());
        return true;
    }
}
