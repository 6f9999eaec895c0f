/*
 * Bottom sheet for adding a fingerprint. onCreateView inflates its layout, checks that six
 * required children exist and keeps them in a ComponentBuilder binding. onViewCreated, which
 * Android calls afterwards, reads that binding to attach click listeners to two of its views. A
 * shared instance is reached through the lazy factory field, whose initializer is
 * AddFingerprintSheetFactory.
 */
package app.ui.sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.ui.listeners.InfoOrSheetClickListener;
import app.ui.listeners.ShareOrSheetClickListener;

import bindings.ViewBindings;

import checks.ArgChecker;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import ui.binding.ComponentBuilder;

public final class AddFingerprintSheet extends BottomSheetDialogFragment {
    /**
     * Created on first access through AddFingerprintSheetFactory, so every use of factory gets the same sheet
     * instance.
     */
    public static final Lazy<AddFingerprintSheet> factory = LazyKt.lazy(AddFingerprintSheetFactory.instance);
    public Function0<Unit> onDismiss;
    /**
     * Assigned only in onCreateView, and onViewCreated depends on it being set.
     */
    public ComponentBuilder binding;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ArgChecker.checkParameter(layoutInflater, "inflater");
        // The layout is inflated with no parent, so layout parameters on its root element are not
        // resolved against a container.
        View inflate = layoutInflater.inflate(R.layout.bottomsheet_add_fingerprint, null, false);
        // missingId always holds the ID being looked up, so the exception after the chain names the first
        // missing child.
        int missingId = R.id.btn_dismiss;
        Button dismissButton = ViewBindings.findChildViewById(inflate, R.id.btn_dismiss);
        if (dismissButton != null) {
            missingId = R.id.btn_proceed;
            Button proceedButton = ViewBindings.findChildViewById(inflate, R.id.btn_proceed);
            if (proceedButton != null) {
                missingId = R.id.iv_fingerprint;
                ImageView fingerprintImage = ViewBindings.findChildViewById(inflate, R.id.iv_fingerprint);
                if (fingerprintImage != null) {
                    missingId = R.id.ll_buttons;
                    LinearLayout buttonsLayout = ViewBindings.findChildViewById(inflate, R.id.ll_buttons);
                    if (buttonsLayout != null) {
                        missingId = R.id.tv_finger_print_desc;
                        TextView descriptionText = ViewBindings.findChildViewById(inflate, R.id.tv_finger_print_desc);
                        if (descriptionText != null) {
                            missingId = R.id.tv_title;
                            TextView titleText = ViewBindings.findChildViewById(inflate, R.id.tv_title);
                            if (titleText != null) {
                                // The layout's root must be a ConstraintLayout, otherwise this
                                // cast throws ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                // Reached only after all six lookups succeed, so the binding never
                                // holds a null child.
                                this.binding = new ComponentBuilder(constraintLayout, dismissButton, proceedButton, fingerprintImage, buttonsLayout, descriptionText, titleText);
                                ArgChecker.checkExpression(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        // Example: if btn_dismiss is found but btn_proceed is not, missingId still holds
        // btn_proceed, and the message carries that ID's full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        ArgChecker.checkParameter(view, "view");
        ComponentBuilder componentBuilder = this.binding;
        if (componentBuilder != null) {
            ((Button) componentBuilder.viewModelModule).setOnClickListener(new ShareOrSheetClickListener(this, 1));
            ((Button) componentBuilder.serviceModule).setOnClickListener(new InfoOrSheetClickListener(this, 1));
            return;
        }
        // The path ends here if binding is still null. If throwUninitialized ever returned, throw
        // null would raise a NullPointerException.
        ArgChecker.throwUninitialized("binding");
        throw null;
    }
}
