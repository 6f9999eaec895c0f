/*
 * Relays banner ad callbacks to a mediation listener, tagging each event with the adapter. Each
 * lifecycle callback casts listener to MediationListener and forwards exactly one call. App events
 * take a different path: they go to that listener's remote listener, after a main-thread check.
 */
package app.ads;

import android.os.RemoteException;

import adclient.AppEventListener;

import adcore.AdLogger;
import adcore.MediationListener;

import adapi.AdError;
import adapi.AdListener;

import adevents.AdEventListener;

import checks.Preconditions;

import com.google.ads.mediation.AbstractAdViewAdapter;

import java.util.Objects;

import mediation.MediationAdListener;

public final class BannerAdListener extends AdListener implements AdEventListener, AppEventListener {

  public final AbstractAdViewAdapter adapter;
  public final MediationAdListener listener;

  public BannerAdListener(AbstractAdViewAdapter adapter, MediationAdListener listener) {
    this.adapter = adapter;
    this.listener = listener;
  }

  /**
   * Every callback here casts listener to MediationListener, so a listener of another type fails
   * with ClassCastException at its first event.
   */
  @Override
  public final void onAdClicked() {
    ((MediationListener) listener).onAdClicked(adapter);
  }

  @Override
  public final void onAdClosed() {
    ((MediationListener) listener).onAdClosed(adapter);
  }

  @Override
  public final void onAdFailedToLoad(AdError adError) {
    ((MediationListener) listener).onAdFailedToLoad(adapter, adError);
  }

  @Override
  public final void onAdLoaded() {
    ((MediationListener) listener).onAdLoaded(adapter);
  }

  @Override
  public final void onAdOpened() {
    ((MediationListener) listener).onAdOpened(adapter);
  }

  @Override
  public final void onAppEvent(String name, String info) {
    MediationListener mediationListener = (MediationListener) listener;
    Objects.requireNonNull(mediationListener);
    // The thread check runs before the log line and the remote call. A RemoteException from
    // notifyAppEvent is only logged as a warning and never reaches the caller.
    Preconditions.checkMainThread("#008 Must be called on the main UI thread.");
    AdLogger.debug("Adapter called onAppEvent.");
    try {
      mediationListener.remoteListener.notifyAppEvent(name, info);
    } catch (RemoteException e) {
      AdLogger.warn("#007 Could not call remote method.", e);
    }
  }
}
