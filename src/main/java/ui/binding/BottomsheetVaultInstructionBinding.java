/*
 * Holds the instruction sheet's views as fields. The constructor only stores what it is given and
 * looks nothing up, so each field is whatever the caller passed, null included.
 */
package ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

/**
 * The views of the vault instruction sheet (bottomsheet_vault_instruction).
 */
public final class BottomsheetVaultInstructionBinding {
    public final ConstraintLayout rootView;
    /**
     * CountdownUiUpdate writes the seconds left into this button's text on each tick.
     */
    public final Button btnGotIt;
    public final LottieAnimationView lavAnimation;
    public final TextView tvDesc;
    public final TextView tvDescription2;
    public final TextView tvTimer;
    public final TextView tvTitle;

    public BottomsheetVaultInstructionBinding(ConstraintLayout rootView, Button btnGotIt, LottieAnimationView lavAnimation, TextView tvDesc,
            TextView tvDescription2, TextView tvTimer, TextView tvTitle) {
        this.rootView = rootView;
        this.btnGotIt = btnGotIt;
        this.lavAnimation = lavAnimation;
        this.tvDesc = tvDesc;
        this.tvDescription2 = tvDescription2;
        this.tvTimer = tvTimer;
        this.tvTitle = tvTitle;
    }
}
