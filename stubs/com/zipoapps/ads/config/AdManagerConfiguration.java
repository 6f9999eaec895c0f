package com.zipoapps.ads.config;

import java.util.Collection;

/**
 * Stand-in for the PremiumHelper SDK's ad unit configuration: it keeps the unit ids App gives. No
 * ad is ever loaded with them.
 */
public class AdManagerConfiguration {

    private final Builder builder;

    private AdManagerConfiguration(Builder builder) {
        this.builder = builder;
    }

    public String getBanner() {
        return builder.banner;
    }

    public String getInterstitial() {
        return builder.interstitial;
    }

    public String getNative() {
        return builder.nativeAd;
    }

    public String getRewarded() {
        return builder.rewarded;
    }

    public String getExit_banner() {
        return builder.exitBanner;
    }

    public String getExit_native() {
        return builder.exitNative;
    }

    public Collection<String> getTestAdvertisingIds() {
        return builder.testAdvertisingIds;
    }

    public static class Builder {
        private String banner;
        private String interstitial;
        private String nativeAd;
        private String rewarded;
        private String exitBanner;
        private String exitNative;
        private Collection<String> testAdvertisingIds;

        public Builder bannerAd(String id) {
            banner = id;
            return this;
        }

        public Builder interstitialAd(String id) {
            interstitial = id;
            return this;
        }

        public Builder nativeAd(String id) {
            nativeAd = id;
            return this;
        }

        public Builder rewardedAd(String id) {
            rewarded = id;
            return this;
        }

        public Builder exitBannerAd(String id) {
            exitBanner = id;
            return this;
        }

        public Builder exitNativeAd(String id) {
            exitNative = id;
            return this;
        }

        public AdManagerConfiguration build() {
            return new AdManagerConfiguration(this);
        }
    }
}
