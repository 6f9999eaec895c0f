package adcore;

import android.os.RemoteException;

import adapi.AdError;

import com.google.ads.mediation.AbstractAdViewAdapter;

import java.util.ArrayList;
import java.util.List;

import mediation.MediationAdListener;
import mediation.MediationInterstitialListener;

/**
 * Stand-in for the Google Mobile Ads SDK's mediation listener bridge (obfuscated): it records each
 * event it is handed, by name, and passes app events on to its remote listener.
 */
public class MediationListener implements MediationAdListener, MediationInterstitialListener {

    /** The side of the bridge that app events go to. */
    public interface RemoteListener {
        void notifyAppEvent(String name, String info) throws RemoteException;
    }

    public final List<String> events = new ArrayList<>();
    public RemoteListener remoteListener;

    public MediationListener(RemoteListener remoteListener) {
        this.remoteListener = remoteListener;
    }

    public void onAdClicked(AbstractAdViewAdapter adapter) {
        events.add("clicked");
    }

    public void onAdClosed(AbstractAdViewAdapter adapter) {
        events.add("closed");
    }

    public void onAdFailedToLoad(AbstractAdViewAdapter adapter, AdError error) {
        events.add("failed " + error.code);
    }

    public void onAdLoaded(AbstractAdViewAdapter adapter) {
        events.add("loaded");
    }

    public void onAdOpened(AbstractAdViewAdapter adapter) {
        events.add("opened");
    }

    public void onInterstitialAdFailedToLoad(AbstractAdViewAdapter adapter, AdError error) {
        events.add("interstitial failed " + error.code);
    }

    public void onInterstitialAdLoaded(AbstractAdViewAdapter adapter) {
        events.add("interstitial loaded");
    }

    public void onAdDismissedFullScreenContent(AbstractAdViewAdapter adapter) {
        events.add("dismissed");
    }

    public void onAdShowedFullScreenContent(AbstractAdViewAdapter adapter) {
        events.add("showed");
    }
}
