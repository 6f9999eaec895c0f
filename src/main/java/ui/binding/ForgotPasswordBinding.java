/*
 * Holds the forgot-password sheet's views. Its root is a LinearLayout rather than a
 * ConstraintLayout, so code that casts the root must use that type.
 */
package ui.binding;

import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The views of the forgot-password sheet (bottomsheet_forgot_password).
 */
public final class ForgotPasswordBinding {
    public final LinearLayout rootView;
    public final Button okButton;
    public final TextView descText;
    public final TextView keyText;

    public ForgotPasswordBinding(LinearLayout rootView, Button okButton, TextView descText, TextView keyText) {
        this.rootView = rootView;
        this.okButton = okButton;
        this.descText = descText;
        this.keyText = keyText;
    }
}
