package com.zipoapps.premiumhelper.ui.rate;

/**
 * Stand-in for the PremiumHelper SDK's rate dialog.
 */
public class RateBarDialog {

    public enum Mode {
        NONE,
        VALIDATE_INTENT,
        ALL
    }
}
