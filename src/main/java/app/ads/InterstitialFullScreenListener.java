/*
 * Forwards an interstitial's full-screen show and dismiss events to the mediation listener, tagged
 * with the adapter; InterstitialAdLoadListener attaches one of these to each ad it loads, and both
 * calls cast listener to MediationListener.
 */
package app.ads;

import adcore.MediationListener;

import adapi.FullScreenContentCallback;

import com.google.ads.mediation.AbstractAdViewAdapter;

import mediation.MediationInterstitialListener;

public final class InterstitialFullScreenListener extends FullScreenContentCallback {

  public final AbstractAdViewAdapter adapter;
  public final MediationInterstitialListener listener;

  public InterstitialFullScreenListener(
      AbstractAdViewAdapter adapter, MediationInterstitialListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  @Override
  public final void onAdDismissedFullScreenContent() {
    ((MediationListener) listener).onAdDismissedFullScreenContent(adapter);
  }

  @Override
  public final void onAdShowedFullScreenContent() {
    ((MediationListener) listener).onAdShowedFullScreenContent(adapter);
  }
}
