package com.applovin.sdk;

/**
 * Stand-in for the AppLovin SDK's resources: the two its ad inspector rows use, kept in the app's
 * own resources.
 */
public final class R {

    private R() {
    }

    public static final class drawable {
        public static final int applovin_ic_disclosure_arrow = com.solvobex.calculator.photo.vault.R.drawable.applovin_ic_disclosure_arrow;
    }

    public static final class color {
        public static final int applovin_sdk_disclosureButtonColor = com.solvobex.calculator.photo.vault.R.color.applovin_sdk_disclosureButtonColor;
    }
}
