/*
 * Holds the error sheet's root layout, its OK button and its title and message text views. The
 * caller finds the views and passes them in; the constructor stores them unchecked.
 */
package layouts;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;

/**
 * The views of the error sheet (bottomsheet_error).
 */
public final class ErrorBinding {
    public final ConstraintLayout rootView;
    public final MaterialButton btnOkay;
    public final TextView tvErrorMessage;
    public final TextView tvTitle;

    public ErrorBinding(ConstraintLayout rootView, MaterialButton btnOkay, TextView tvErrorMessage, TextView tvTitle) {
        this.rootView = rootView;
        this.btnOkay = btnOkay;
        this.tvErrorMessage = tvErrorMessage;
        this.tvTitle = tvTitle;
    }
}
