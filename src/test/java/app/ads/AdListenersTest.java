/*
 * Robolectric tests of ad glue. Banner and interstitial listeners must report each event to the
 * MediationListener in call order. NativeAdData must copy a remote native ad and attach itself to
 * views. AdDetailItem must build its title, subtitle, icon and colour from an AdInfo.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.RemoteException;
import android.view.View;

import adapi.AdError;

import adcore.MediationListener;
import adcore.NativeAdWrapper;

import com.applovin.impl.adinspector.ads.model.AdInfo;
import com.applovin.impl.adinspector.detail.AdDetailItem;
import com.google.ads.mediation.AbstractAdViewAdapter;
import com.solvobex.calculator.photo.vault.R;

import interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import nativead.MappedView;
import nativead.NativeAdViewWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import remote.IObjectWrapper;
import remote.ObjectWrapper;

@RunWith(RobolectricTestRunner.class)
public class AdListenersTest {

    @Test
    public void adListenersHandTheirEventsOn() {
        // Gathers app events apart from mediationListener.events, which the listener fills itself.
        List<String> appEvents = new ArrayList<>();
        // The lambda receives the name and info of each app event. Only onAppEvent is expected to
        // reach it.
        MediationListener mediationListener = new MediationListener((name, info) -> appEvents.add(name + "=" + info));
        AbstractAdViewAdapter adapter = new AbstractAdViewAdapter();

        // Both listeners share the adapter and mediation listener, so the event list checked at
        // the end holds one run across both.
        BannerAdListener banner = new BannerAdListener(adapter, mediationListener);
        banner.onAdLoaded();
        // Only the error code shows up in the recorded event: code 3 becomes "failed 3", and the
        // message is not part of it.
        banner.onAdFailedToLoad(new AdError(3, "No fill", "ads"));
        banner.onAdOpened();
        banner.onAdClicked();
        banner.onAdClosed();
        // App events skip the event list and land in appEvents as name=info, here level=2.
        banner.onAppEvent("level", "2");

        InterstitialAdLoadListener interstitial = new InterstitialAdLoadListener(adapter, mediationListener);
        interstitial.onAdFailedToLoad(new AdError(2, "Network", "ads"));
        InterstitialAd ad = new InterstitialAd();
        // A successful load must store the ad in the adapter and set a full screen callback on it.
        // The next lines drive that callback.
        interstitial.onAdLoaded(ad);
        assertSame(ad, adapter.mInterstitialAd);
        ad.getFullScreenContentCallback().onAdShowedFullScreenContent();
        ad.getFullScreenContentCallback().onAdDismissedFullScreenContent();

        // Nine entries in exact call order. An event that either listener drops, adds or reorders
        // fails this check.
        assertEquals(List.of("loaded", "failed 3", "opened", "clicked", "closed", "interstitial failed 2",
                "interstitial loaded", "showed", "dismissed"), mediationListener.events);
        assertEquals(List.of("level=2"), appEvents);
    }

    @Test
    public void nativeAdDataCopiesTheAdAndTracksItsView() {
        Object icon = new Object();
        // A remote ad whose body getter throws and whose star rating is negative, to check how
        // each of these is copied.
        NativeAdWrapper.RemoteNativeAd remoteAd = new NativeAdWrapper.RemoteNativeAd() {
            public String getHeadline() { return "Headline"; }
            public String getBody() throws RemoteException { throw new RemoteException("gone"); }
            public String getCallToAction() { return "Install"; }
            public String getAdvertiser() { return "Maker"; }
            public double getStarRating() { return -1.0d; }
            public String getStore() { return "Store"; }
            public String getPrice() { return "Free"; }
            public IObjectWrapper getIcon() { return ObjectWrapper.wrap(icon); }
            public Object getVideoController() { return null; }
        };
        NativeAdWrapper wrapper = new NativeAdWrapper(remoteAd, Collections.emptyList(), null);
        NativeAdData data = new NativeAdData(wrapper);
        assertEquals("Headline", data.headline);
        // The RemoteException from getBody must be caught and leave body null rather than fail
        // construction.
        assertNull(data.body);
        // A rating of -1 must come out as null, not as a number.
        assertNull(data.starRating);
        // The icon is unwrapped from its ObjectWrapper, so the very same object comes back.
        assertSame(icon, data.icon);
        assertTrue(data.overrideClickHandling);

        NativeAdViewWrapper adView = new NativeAdViewWrapper(RuntimeEnvironment.getApplication());
        // For a NativeAdViewWrapper, the ad is handed to the view directly.
        data.trackView(adView, Collections.emptyMap(), Collections.emptyMap());
        assertSame(wrapper, adView.getNativeAd());
        View plainView = new View(RuntimeEnvironment.getApplication());
        MappedView mapped = new MappedView();
        // The plain view is registered in the static mappedViews map first, so that trackView can
        // find its MappedView and give the ad to it.
        MappedView.mappedViews.put(plainView, mapped);
        data.trackView(plainView, Collections.emptyMap(), Collections.emptyMap());
        assertSame(wrapper, mapped.nativeAd);
    }

    @Test
    public void adDetailItemShowsTheAdsDetails() {
        // Time 0, type Banner, network AppLovin. The title joins type and network with a spaced
        // dash.
        AdDetailItem item = new AdDetailItem(new AdInfo(0L, "Banner", "AppLovin"), RuntimeEnvironment.getApplication());
        assertEquals("Banner - AppLovin", item.title.toString());
        // This test fixes only the subtitle's prefix.
        assertTrue(item.subtitle.toString().startsWith("Displayed "));
        assertEquals(R.drawable.applovin_ic_disclosure_arrow, item.getIcon());
        // The expected colour is read from the same application resources, so it matches whatever
        // value the resource holds.
        assertEquals(RuntimeEnvironment.getApplication().getColor(R.color.applovin_sdk_disclosureButtonColor), item.getIconColor());
    }
}
