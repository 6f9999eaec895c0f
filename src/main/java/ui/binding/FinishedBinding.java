/*
 * Bundles the finished sheet's root, okay button and two texts. The constructor stores them as
 * given, with no lookup or null check.
 */
package ui.binding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the finished sheet (bottomsheet_finished).
 */
public final class FinishedBinding {
    public final ConstraintLayout rootView;
    public final Button btnOkay;
    public final TextView tvDescription;
    public final TextView tvTitle;

    /**
     * Both texts share one type, so passing them in the wrong order compiles but swaps them.
     */
    public FinishedBinding(ConstraintLayout rootView, Button btnOkay, TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.btnOkay = btnOkay;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
}
