/*
 * Bottom sheet that shows vault instructions and keeps its confirm button disabled during a short
 * countdown. onCreateView inflates the layout and builds the binding. onViewCreated fills in the
 * texts, makes the sheet non-cancelable and starts a Timer whose CountdownTask ticks each second.
 * At zero, DelayedAction kind 0 re-enables the button and cancelability, and
 * GotItOrAddClickListener kind 0 handles the click. All of these read the binding field, so
 * onCreateView must have set it first.
 */
package app.vault.ui;

import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solvobex.calculator.photo.vault.R;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.Timer;

import bindings.ViewBindings;

import checks.ArgChecker;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Ref;

import androidx.core.text.HtmlCompat;

import ui.binding.BottomsheetVaultInstructionBinding;

import kotlin.jvm.functions.Function0;

public final class InstructionBottomSheet extends BottomSheetDialogFragment {
    /**
     * The first access builds one sheet through InstructionSheetFactory, and every later access
     * returns that same instance.
     */
    public static final Lazy<InstructionBottomSheet> factory = LazyKt.lazy(InstructionSheetFactory.INSTANCE);
    /**
     * Null until onCreateView succeeds. Readers call ArgChecker.throwUninitialized when they find
     * it null.
     */
    public BottomsheetVaultInstructionBinding binding;
    /**
     * Invoked by GotItOrAddClickListener kind 0 when the confirm button is clicked, before dismiss().
     * It may be null.
     */
    public Function0<Unit> onDismissAction;

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ArgChecker.checkNotNull(inflater, "inflater");
        View root = inflater.inflate(R.layout.bottomsheet_vault_instruction, container, false);
        // id is updated before each lookup, so on failure it names the first view that was not
        // found. For example, if tv_desc is absent, the message names tv_desc.
        int id = R.id.btn_got_it;
        Button button = (Button) ViewBindings.findChildViewById(root, id);
        if (button != null) {
            id = R.id.lav_animation;
            LottieAnimationView animationView = (LottieAnimationView) ViewBindings.findChildViewById(root, id);
            if (animationView != null) {
                id = R.id.tv_desc;
                TextView descriptionText = (TextView) ViewBindings.findChildViewById(root, id);
                if (descriptionText != null) {
                    id = R.id.tv_description_2;
                    TextView description2Text = (TextView) ViewBindings.findChildViewById(root, id);
                    if (description2Text != null) {
                        id = R.id.tv_timer;
                        TextView timerText = (TextView) ViewBindings.findChildViewById(root, id);
                        if (timerText != null) {
                            id = R.id.tv_title;
                            TextView titleText = (TextView) ViewBindings.findChildViewById(root, id);
                            if (titleText != null) {
                                // The layout's root must be a ConstraintLayout, otherwise this
                                // cast throws ClassCastException.
                                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                                this.binding = new BottomsheetVaultInstructionBinding(constraintLayout, button, animationView, descriptionText, description2Text, timerText, titleText);
                                ArgChecker.checkNotNullExpressionValue(constraintLayout, "binding.root");
                                return constraintLayout;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ArgChecker.checkNotNull(view, "view");
        BottomsheetVaultInstructionBinding binding = this.binding;
        if (binding != null) {
            TextView textView = binding.tvDesc;
            textView.setText(getString(R.string.vault_instruction_desc));
            Button button = binding.btnGotIt;
            button.setOnClickListener(new GotItOrAddClickListener(this, 0));
            String instruction = getString(R.string.forget_password_instruction, 1122334);
            // Compact-mode HTML parsing lets markup in the string resource show as styled text.
            Spanned spanned = HtmlCompat.fromHtml(instruction, HtmlCompat.FROM_HTML_MODE_COMPACT);
            ArgChecker.checkNotNullExpressionValue(spanned, "fromHtml(\n              \u2026COMPACT\n                )");
            binding.tvDescription2.setText(spanned);
            // This is reversed by setCancelable(true) in DelayedAction when the countdown ends.
            setCancelable(false);
            // The button stays disabled for a three second countdown.
            Ref.IntRef counter = new Ref.IntRef();
            counter.element = 3;
            // The task first runs 1000 ms after scheduling and then every 1000 ms, on the Timer's
            // own thread.
            Timer timer = new Timer();
            BottomsheetVaultInstructionBinding currentBinding = this.binding;
            if (currentBinding != null) {
                Button button2 = currentBinding.btnGotIt;
                // The initial label shows 3. Later labels are posted by CountdownTask on each
                // tick.
                button2.setText(getString(R.string.got_it_with_timer, Integer.valueOf(counter.element)));
                button2.setEnabled(false);
                timer.scheduleAtFixedRate(new CountdownTask(counter, this, timer), 1000, 1000);
                return;
            }
            ArgChecker.throwUninitialized("binding");
            throw null;
        }
        ArgChecker.throwUninitialized("binding");
        throw null;
    }
}
