/*
 * Bottom sheet shown when the user forgets the password. onCreateView inflates a
 * LinearLayout-rooted layout and keeps its OK button, description and key text in a
 * ForgotPasswordBinding, throwing if any of them is absent. onViewCreated, which runs afterwards,
 * fills the key text and gives the OK button a listener. Both steps read the binding, and each
 * read throws if it was never set.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.listeners.EqualClickListener;

import bindings.ViewBindings;

import checks.ArgChecker;

import ui.binding.ForgotPasswordBinding;

public final class ForgotPasswordSheet extends BottomSheetDialogFragment {
    /**
     * One shared instance created when the class loads, and the binding is replaced on each
     * onCreateView.
     */
    public static final ForgotPasswordSheet INSTANCE = new ForgotPasswordSheet();
    public ForgotPasswordBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ArgChecker.checkParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.bottomsheet_forgot_password, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception below names the first missing
        // child.
        int missingId = R.id.btn_okay;
        // Lookups run in a fixed order, so the first missing child among btn_okay, tv_desc and
        // tv_reset_password_key is the one reported.
        Button okButton = ViewBindings.findChildViewById(inflate, R.id.btn_okay);
        if (okButton != null) {
            missingId = R.id.tv_desc;
            TextView descriptionText = ViewBindings.findChildViewById(inflate, R.id.tv_desc);
            if (descriptionText != null) {
                missingId = R.id.tv_reset_password_key;
                TextView keyText = ViewBindings.findChildViewById(inflate, R.id.tv_reset_password_key);
                if (keyText != null) {
                    // The layout's root must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new ForgotPasswordBinding(linearLayout, okButton, descriptionText, keyText);
                    ArgChecker.checkExpression(linearLayout, "binding.root");
                    return linearLayout;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ArgChecker.checkParameter(view, "view");
        ForgotPasswordBinding forgotPasswordBinding = this.binding;
        if (forgotPasswordBinding != null) {
            forgotPasswordBinding.keyText.setText("1122334");
            // The binding is read a second time and checked again before the listener is attached.
            ForgotPasswordBinding currentBinding = this.binding;
            if (currentBinding != null) {
                // The OK button's listener is constructed with this sheet and type 1.
                currentBinding.okButton.setOnClickListener(new EqualClickListener(this, 1));
            } else {
                ArgChecker.throwUninitialized("binding");
                throw null;
            }
        } else {
            // Both failure branches end in throw null, which raises a NullPointerException if
            // throwUninitialized returns.
            ArgChecker.throwUninitialized("binding");
            throw null;
        }
    }
}
