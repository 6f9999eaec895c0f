package nativead;

import android.view.View;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for the Google Mobile Ads SDK's holder of a view mapped to a native ad (obfuscated): the
 * holders by view, and the ad each one shows.
 */
public class MappedView {

    public static final Map<View, Object> mappedViews = new WeakHashMap<>();

    public NativeAdSource nativeAd;

    public void setNativeAd(NativeAdSource nativeAd) {
        this.nativeAd = nativeAd;
    }
}
