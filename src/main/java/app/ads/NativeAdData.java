/*
 * Builds a native ad model from a NativeAdWrapper by copying each asset out of its remote native
 * ad, then binds that ad to whatever view displays it. The constructor makes one remote call per
 * field. Any RemoteException is logged and leaves only that field null, so a partial failure still
 * yields a usable object. Later, trackView hands the stored source either to a NativeAdViewWrapper
 * or to the MappedView registered for the view.
 */
package app.ads;

import android.os.RemoteException;
import android.view.View;

import adcore.AdLogger;
import adcore.NativeAdWrapper;

import java.util.Map;
import java.util.Objects;

import mediation.NativeAdBase;

import nativead.MappedView;
import nativead.NativeAdSource;
import nativead.NativeAdViewWrapper;

import remote.IObjectWrapper;
import remote.ObjectWrapper;

public final class NativeAdData extends NativeAdBase {
    // The ad that trackView binds to the view showing it.
    private final NativeAdSource source;

    public NativeAdData(NativeAdSource adapterNativeAd) {
        this.source = adapterNativeAd;
        String text;
        Double rating;
        Object iconObject;
        // The argument must be a NativeAdWrapper, or the cast throws ClassCastException. A null
        // argument is stopped by requireNonNull, which runs after source has already been
        // assigned.
        NativeAdWrapper adWrapper = (NativeAdWrapper) adapterNativeAd;
        Objects.requireNonNull(adWrapper);
        try {
            text = adWrapper.nativeAd.getHeadline();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            text = null;
        }
        this.headline = text;
        this.images = adWrapper.images;
        try {
            text = adWrapper.nativeAd.getBody();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            text = null;
        }
        this.body = text;
        this.logo = adWrapper.logo;
        try {
            text = adWrapper.nativeAd.getCallToAction();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            text = null;
        }
        this.callToAction = text;
        try {
            text = adWrapper.nativeAd.getAdvertiser();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            text = null;
        }
        this.advertiser = text;
        try {
            double starRating = adWrapper.nativeAd.getStarRating();
            // Exactly -1.0 means no rating and becomes null. Any other value, such as 4.5, is kept
            // as a boxed Double.
            if (starRating == -1.0d) {
                rating = null;
            } else {
                rating = starRating;
            }
        } catch (RemoteException e) {
            AdLogger.error("", e);
            rating = null;
        }
        this.starRating = rating;
        try {
            text = adWrapper.nativeAd.getStore();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            text = null;
        }
        this.store = text;
        try {
            text = adWrapper.nativeAd.getPrice();
        } catch (RemoteException e) {
            AdLogger.error("", e);
            text = null;
        }
        this.price = text;
        try {
            IObjectWrapper iconWrapper = adWrapper.nativeAd.getIcon();
            iconObject = iconWrapper != null ? ObjectWrapper.unwrap(iconWrapper) : null;
        } catch (RemoteException e) {
            AdLogger.error("", e);
            iconObject = null;
        }
        this.icon = iconObject;
        // Both override flags are set unconditionally, whichever remote reads above failed.
        this.overrideImpressionRecording = true;
        this.overrideClickHandling = true;
        try {
            // getVideoController is called twice, once to test the result and once to pass it on.
            // When it returns null, the wrapper's existing controller is left untouched, and
            // videoController is still taken from the wrapper afterwards.
            if (adWrapper.nativeAd.getVideoController() != null) {
                adWrapper.videoController.setVideoController(adWrapper.nativeAd.getVideoController());
            }
        } catch (RemoteException e) {
            AdLogger.error("Exception occurred while getting video controller", e);
        }
        this.videoController = adWrapper.videoController;
    }

    @Override
    public final void trackView(View view, Map<String, View> map, Map<String, View> map2) {
        // A native ad view gets the ad itself; any other view only through its mapped holder.
        if (view instanceof NativeAdViewWrapper) {
            NativeAdViewWrapper adView = (NativeAdViewWrapper) view;
            adView.setNativeAd(this.source);
            return;
        }
        // A view that was never registered in MappedView.mappedViews gets no ad and raises no
        // error.
        MappedView mappedView = (MappedView) MappedView.mappedViews.get(view);
        if (mappedView != null) {
            mappedView.setNativeAd(this.source);
        }
    }
}
