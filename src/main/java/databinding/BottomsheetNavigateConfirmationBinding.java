/*
 * Holds the views of the navigate confirmation sheet, handed in by whoever builds it; it looks
 * nothing up itself.
 */
package databinding;

import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of the navigate confirmation sheet (bottomsheet_navigate_confirmation).
 */
public final class BottomsheetNavigateConfirmationBinding {
    public final ConstraintLayout rootView;
    public final Button btnGo;
    public final TextView tvDescription;
    public final TextView tvTitle;

    /**
     * Stores the given views as they are; none is checked for null.
     */
    public BottomsheetNavigateConfirmationBinding(ConstraintLayout rootView, Button btnGo, TextView tvDescription, TextView tvTitle) {
        this.rootView = rootView;
        this.btnGo = btnGo;
        this.tvDescription = tvDescription;
        this.tvTitle = tvTitle;
    }
}
