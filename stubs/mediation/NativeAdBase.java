package mediation;

import android.view.View;

import java.util.List;
import java.util.Map;

/**
 * Stand-in for the Google Mobile Ads SDK's unified native ad mapper (obfuscated): the ad's assets
 * as fields, and the hook that tracks the view showing the ad.
 */
public abstract class NativeAdBase {

    public String headline;
    public List<Object> images;
    public String body;
    public Object logo;
    public String callToAction;
    public String advertiser;
    public Double starRating;
    public String store;
    public String price;
    public Object icon;
    public Object videoController;
    public boolean overrideImpressionRecording;
    public boolean overrideClickHandling;

    public void trackView(View view, Map<String, View> clickableViews, Map<String, View> nonClickableViews) {
    }
}
