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

    // Which rating items show as chosen for a given rating.
    public interface b_2 {
        boolean a(int position, int ratePosition);
    }
}
