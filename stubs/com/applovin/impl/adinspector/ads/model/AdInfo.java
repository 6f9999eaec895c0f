package com.applovin.impl.adinspector.ads.model;

/**
 * Stand-in for the AppLovin SDK's ad inspector record of a shown ad (obfuscated): when it was
 * displayed and its two labels.
 */
public class AdInfo {

    private final long displayTime;
    private final CharSequence primaryLabel;
    private final CharSequence secondaryLabel;

    public AdInfo(long displayTime, CharSequence primaryLabel, CharSequence secondaryLabel) {
        this.displayTime = displayTime;
        this.primaryLabel = primaryLabel;
        this.secondaryLabel = secondaryLabel;
    }

    public long getDisplayTime() {
        return displayTime;
    }

    public CharSequence getPrimaryLabel() {
        return primaryLabel;
    }

    public CharSequence getSecondaryLabel() {
        return secondaryLabel;
    }
}
