/*
 * Routes a view click to one of several handlers, picked by the mode fixed at construction, with
 * target cast to the type that mode expects; a mismatched target fails with ClassCastException on
 * click. Mode 0 edits the calculator view model's displayed formula for digit and decimal keys.
 * Mode 1 hands the audio sheet's selected file to its listener, mode 2 dismisses a sheet, and mode
 * 3 opens the forgot-password sheet and logs an analytics event. Any other mode is passed to
 * ia.m_2.a with the target and view.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import app.calculator.CalculatorViewModel;
import app.dialogs.AudioPlayerSheet;
import dialogs.AudioSelectionListener;
import kotlin.jvm.internal.Intrinsics;
import model.AudioFile;
import app.ui.sheets.PremiumFeatureSheet;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Objects;
import kotlin.text.StringsKt;

public final class DigitClickListener implements View.OnClickListener {
    /**
     * Chooses the handler in onClick; any value other than 0 to 3 falls to the default branch.
     */
    public final int mode;
    /**
     * What the handler acts on; onClick casts it without a type check, so it must match the type
     * the mode expects.
     */
    public final Object target;

    public DigitClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CalculatorActivity calculatorActivity = (CalculatorActivity) this.target;
                this.onCalculatorKeyClick(calculatorActivity, view);
                break;
            case 1:
                AudioPlayerSheet audioSheet = (AudioPlayerSheet) this.target;
                this.onAudioConfirmClick(audioSheet);
                break;
            case 2:
                PremiumFeatureSheet premiumFeatureSheet = (PremiumFeatureSheet) this.target;
                this.onCloseClick(premiumFeatureSheet);
                break;
            case 3:
                SettingsFragment settingsFragment = (SettingsFragment) this.target;
                this.onForgotPasswordClick(settingsFragment);
                break;
            default:
                ia.m_2.a((ia.m_2) this.target, view);
        }
    }

    private final void onForgotPasswordClick(SettingsFragment settingsFragment) {
        DialogFragment forgotPasswordSheet = settingsFragment.forgotPasswordSheet;
        FragmentManager manager = settingsFragment.getParentFragmentManager();
        // Throws NullPointerException before show if the settings fragment has no sheet set.
        Objects.requireNonNull(forgotPasswordSheet);
        forgotPasswordSheet.show(manager, "ForgotPasswordBottomSheet");
        Log.i("LOCAL_LOGGER", "log: Settings_forgot_password");
        // The local log line and the analytics event share the name "Settings_forgot_password";
        // the event carries no parameters.
        FirebaseAnalytics.getInstance(App.getContext()).logEvent("Settings_forgot_password", null);
    }

    /**
     * Mode 0 handler: reads the clicked view's id, updates the view model for a digit or the
     * decimal point, then gives haptic feedback when the activity enables it. Any other id only
     * updates previousInput and lastKey.
     */
    final void onCalculatorKeyClick(CalculatorActivity calculatorActivity, View view) {
        CalculatorViewModel viewModel = calculatorActivity.getCalculator();
        int id = view.getId();
        // A "NaN" left from an earlier result is cleared, so the new key starts a fresh formula
        // instead of being appended to "NaN".
        if (Intrinsics.areEqual(viewModel.inputDisplayedFormula, "NaN")) {
            viewModel.inputDisplayedFormula = "";
        }
        // This must run before lastKey is overwritten below, or the fact that the previous key
        // was equals would be lost.
        if (Intrinsics.areEqual(viewModel.lastKey, "equals")) {
            viewModel.previousInput = "equals";
        }
        // Set before the switch; the decimal branch later overwrites it with "decimal".
        viewModel.lastKey = "digit";
        String number;
        String operand;
        switch (id) {
            case R.id.btn_0:
                // the part of the expression after the last operator
                number = StringsKt.replace(StringsKt.trimStart(viewModel.inputDisplayedFormula, '-'), ",", "", false);
                // Worked example: formula "12+0" gives number "12+0"; the last operator '+' is at
                // index 2, so operand is substring(3) = "0". With no operator, lastIndexOfAny
                // gives -1 and the operand is the whole number.
                operand = number.substring(StringsKt.lastIndexOfAny(number, viewModel.operations, StringsKt.getLastIndex(number), false) + 1);
                // An operand of exactly "0" gets no further zero, so "00" cannot form; operands
                // such as "", "10" or "0.5" accept one.
                if (!Intrinsics.areEqual(operand, "0") || StringsKt.contains(operand, ".", false)) {
                    viewModel.appendDigit(0);
                }
                break;
            case R.id.btn_1:
                viewModel.appendDigit(1);
                break;
            case R.id.btn_2:
                viewModel.appendDigit(2);
                break;
            case R.id.btn_3:
                viewModel.appendDigit(3);
                break;
            case R.id.btn_4:
                viewModel.appendDigit(4);
                break;
            case R.id.btn_5:
                viewModel.appendDigit(5);
                break;
            case R.id.btn_6:
                viewModel.appendDigit(6);
                break;
            case R.id.btn_7:
                viewModel.appendDigit(7);
                break;
            case R.id.btn_8:
                viewModel.appendDigit(8);
                break;
            case R.id.btn_9:
                viewModel.appendDigit(9);
                break;
            case R.id.btn_decimal:
                // Called before the formula is read, so the operand below comes from the state it
                // leaves.
                viewModel.startNewNumberAfterEquals();
                // Same operand extraction as the zero key: leading '-' signs and commas are
                // removed before finding the last operator.
                number = StringsKt.replace(StringsKt.trimStart(viewModel.inputDisplayedFormula, '-'), ",", "", false);
                operand = number.substring(StringsKt.lastIndexOfAny(number, viewModel.operations, StringsKt.getLastIndex(number), false) + 1);
                // A second point in the same operand is ignored, but lastKey still becomes
                // "decimal" and the change is still published.
                if (!StringsKt.contains(operand, ".", false)) {
                    // A lone "0" (or "-0") with no other operator becomes "0." ("-0."). An empty operand, as
                    // right after "5+", gets "0." appended, giving "5+0.". Any other operand just
                    // gets ".".
                    if (Intrinsics.areEqual(operand, "0") && !viewModel.operatorPattern.matcher(number).find()) {
                        // startsWith reads the untrimmed formula, so "-0" keeps its sign and
                        // becomes "-0.".
                        viewModel.inputDisplayedFormula = viewModel.inputDisplayedFormula.startsWith("-") ? "-0." : "0.";
                    } else if (Intrinsics.areEqual(operand, "")) {
                        viewModel.inputDisplayedFormula = viewModel.inputDisplayedFormula + "0.";
                    } else {
                        viewModel.inputDisplayedFormula = viewModel.inputDisplayedFormula + '.';
                    }
                }

                viewModel.lastKey = "decimal";
                // This branch edits inputDisplayedFormula directly, so it publishes the change itself.
                viewModel.showFormula(viewModel.inputDisplayedFormula);
                break;
            default:
                break;
        }

        // Feedback runs after the formula update and for every id, including ids that matched no
        // case.
        if (calculatorActivity.hapticFeedbackEnabled) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
        }

    }

    private final void onAudioConfirmClick(AudioPlayerSheet audioSheet) {
        // When no listener is set, the click does nothing.
        AudioSelectionListener listener = audioSheet.listener;
        if (listener != null) {
            AudioFile selectedAudio = audioSheet.selectedAudio;
            // A set listener with no selected audio throws NullPointerException here instead of
            // receiving null.
            Intrinsics.checkNotNull(selectedAudio);
            listener.onAudioSelected(selectedAudio);
        }

    }

    private final void onCloseClick(PremiumFeatureSheet premiumFeatureSheet) {
        premiumFeatureSheet.dismiss();
    }
}
