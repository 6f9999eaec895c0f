/*
 * Bottom sheet advertising a premium feature. onCreateView inflates a LinearLayout-rooted layout
 * and keeps its go-premium button, later button and icon layout in a ButtonPairBinding, throwing a
 * NullPointerException naming the first missing child. onViewCreated, which needs that binding,
 * attaches a listener to each button, both constructed with this sheet and type 2. Each read of
 * the binding throws if it was never set.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.listeners.MinusClickListener;
import app.ui.listeners.DigitClickListener;

import bindings.ViewBindings;

import checks.ArgChecker;

import holders.ButtonPairBinding;

public final class PremiumFeatureSheet extends BottomSheetDialogFragment {
    /**
     * One shared instance created when the class loads, and its binding is reassigned on each
     * onCreateView.
     */
    public static final PremiumFeatureSheet INSTANCE = new PremiumFeatureSheet();
    public ButtonPairBinding binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ArgChecker.checkParameter(layoutInflater, "inflater");
        View inflate = layoutInflater.inflate(R.layout.bottomsheet_premium_feature, viewGroup, false);
        // missingId always holds the ID being looked up, so the exception below names the first missing
        // child.
        int missingId = R.id.btn_go_premium;
        // Example: if btn_go_premium is found but btn_later is not, missingId holds btn_later when
        // the exception below is built.
        Button goPremiumButton = ViewBindings.findChildViewById(inflate, R.id.btn_go_premium);
        if (goPremiumButton != null) {
            missingId = R.id.btn_later;
            Button laterButton = ViewBindings.findChildViewById(inflate, R.id.btn_later);
            if (laterButton != null) {
                missingId = R.id.rl_icon;
                RelativeLayout iconLayout = ViewBindings.findChildViewById(inflate, R.id.rl_icon);
                if (iconLayout != null) {
                    // The layout's root must be a LinearLayout, otherwise this cast throws
                    // ClassCastException.
                    LinearLayout linearLayout = (LinearLayout) inflate;
                    this.binding = new ButtonPairBinding(linearLayout, goPremiumButton, laterButton, iconLayout);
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
        ButtonPairBinding buttonPairBinding = this.binding;
        if (buttonPairBinding != null) {
            // The later button's listener is attached first, and the binding is then read and
            // checked again for the go-premium button.
            buttonPairBinding.laterButton.setOnClickListener(new DigitClickListener(this, 2));
            ButtonPairBinding currentBinding = this.binding;
            if (currentBinding != null) {
                currentBinding.goPremiumButton.setOnClickListener(new MinusClickListener(this, 2));
            } else {
                ArgChecker.throwUninitialized("binding");
                throw null;
            }
        } else {
            // Both failure branches end in throw null, which raises a NullPointerException should
            // throwUninitialized return.
            ArgChecker.throwUninitialized("binding");
            throw null;
        }
    }
}
