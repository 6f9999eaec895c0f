package nativead;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Google Mobile Ads SDK's native ad view (renamed package): a frame that keeps the
 * native ad it shows.
 */
public class NativeAdViewWrapper extends FrameLayout {

    private NativeAdSource nativeAd;

    public NativeAdViewWrapper(Context context) {
        super(context);
    }

    public void setNativeAd(NativeAdSource nativeAd) {
        this.nativeAd = nativeAd;
    }

    public NativeAdSource getNativeAd() {
        return nativeAd;
    }
}
