/*
 * Handles the outcome of an interstitial load. A failure goes straight to the mediation listener.
 * A success stores the ad on the adapter, hooks up forwarding of full-screen events, and only then
 * reports the load.
 */
package app.ads;

import adcore.MediationListener;

import adapi.AdError;

import com.google.ads.mediation.AbstractAdViewAdapter;

import interstitial.AdLoadCallback;
import interstitial.InterstitialAd;

import mediation.MediationInterstitialListener;

public final class InterstitialAdLoadListener extends AdLoadCallback {

  public final AbstractAdViewAdapter adapter;
  public final MediationInterstitialListener listener;

  public InterstitialAdLoadListener(
          AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void onAdFailedToLoad(AdError adError) {
    ((MediationListener) listener).onInterstitialAdFailedToLoad(adapter, adError);
  }

  @Override
  public final void onAdLoaded(Object loadedAd) {
    InterstitialAd interstitialAd = (InterstitialAd) loadedAd;
    // The ad is stored and its callback attached before onInterstitialAdLoaded fires, so code
    // reacting to that notice already finds adapter.mInterstitialAd set.
    adapter.mInterstitialAd = interstitialAd;

    interstitialAd.setFullScreenContentCallback(
        new InterstitialFullScreenListener(adapter, listener));

    ((MediationListener) listener).onInterstitialAdLoaded(adapter);
  }
}
