package com.zipoapps.premiumhelper.ui.rate;

import androidx.fragment.app.DialogFragment;

/**
 * Stand-in for the PremiumHelper SDK's rate dialog: a dialog that remembers whether the user chose
 * to rate and the event it reported.
 */
public class RateBarDialog extends DialogFragment {
    public static final int H0 = 0;

    /** Whether the user chose to rate. */
    public boolean s0;
    public String resultEvent;
    public int resultRating;

    public enum Mode {
        NONE,
        VALIDATE_INTENT,
        ALL
    }

    /** Reports the dialog's result (an event name and the rating). */
    public void V0(String event, int rating) {
        resultEvent = event;
        resultRating = rating;
    }
}
