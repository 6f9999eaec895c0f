package com.applovin.mediation.nativeAds;

/**
 * Stand-in for the AppLovin SDK's native ad assets: the texts a native ad view shows.
 */
public class MaxNativeAd {

    private final String title;
    private final String advertiser;
    private final String body;
    private final String callToAction;

    public MaxNativeAd(String title, String advertiser, String body, String callToAction) {
        this.title = title;
        this.advertiser = advertiser;
        this.body = body;
        this.callToAction = callToAction;
    }

    public String getTitle() {
        return title;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getBody() {
        return body;
    }

    public String getCallToAction() {
        return callToAction;
    }
}
