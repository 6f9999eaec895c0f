package interstitial;

import adapi.AdError;

/**
 * Stand-in for the Google Mobile Ads SDK's interstitial load callback (renamed package).
 */
public abstract class AdLoadCallback {

    public void onAdFailedToLoad(AdError adError) {
    }

    public void onAdLoaded(Object ad) {
    }
}
