package nativead;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;

/**
 * Stand-in for the PremiumHelper SDK's loaded native ad: the AppLovin loader and the ad it loaded.
 */
public class NativeAdPayload {

    public final MaxNativeAdLoader loader;
    public final MaxAd ad;

    public NativeAdPayload(MaxNativeAdLoader loader, MaxAd ad) {
        this.loader = loader;
        this.ad = ad;
    }
}
