package com.google.ads.mediation;

import interstitial.InterstitialAd;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation adapter: it only holds the interstitial ad
 * last loaded for it.
 */
public class AbstractAdViewAdapter {

    public InterstitialAd mInterstitialAd;
}
