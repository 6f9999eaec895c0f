/*
 * Clicks are dispatched by kind, and kind 0 is the calculator's equals key, which also serves as
 * password entry. In password mode, meaning any mode other than -1, the displayed value goes
 * straight to the callback as a password and the calculator is reset. Otherwise the normal equals
 * logic runs, with a four-digit operand also reported as a password attempt and one fixed value
 * firing the restore callback. Kind 1 dismisses the forgot-password sheet, 2 flips the intruder
 * selfie switch, and other kinds forward to a ClickAction.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;
import com.google.android.material.switchmaterial.SwitchMaterial;

import app.calculator.CalculatorCallback;
import app.calculator.CalculatorViewModel;
import app.handlers.ClickAction;
import app.ui.sheets.ForgotPasswordSheet;

import java.util.Objects;

public final class EqualClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public EqualClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CalculatorActivity activity = (CalculatorActivity) target;
                Log.i("CalculatorActivity", "onCreate: handlePasswordEqual equal pressedL: " + activity.passwordMode);
                if (activity.passwordMode != -1) {
                    CalculatorViewModel calculator = activity.getCalculator();
                    CalculatorCallback callback = calculator.callback;
                    if (callback != null) {
                        // The int cast truncates toward zero, so a displayed 12.7 is reported as
                        // 12.
                        callback.onPasswordEntered((int) calculator.getDisplayedValue());
                    }

                    // The reset comes after the callback so the value is read before the
                    // calculator is cleared.
                    calculator.resetValues();
                } else {
                    CalculatorViewModel calculator = activity.getCalculator();
                    Log.i("CalculatorImpl", "handlePasswordEqual: lastKey: " + calculator.lastKey);
                    Log.i("CalculatorImpl", "handlePasswordEqual: lastOperation: " + calculator.lastOperation);
                    // A second equals press in a row only recalculates, because the branch below
                    // needs the last key to be a digit or a decimal point.
                    if (Objects.equals(calculator.lastKey, "equals")) {
                        calculator.calculateResult();
                    }

                    if (Objects.equals(calculator.lastKey, "digit") || Objects.equals(calculator.lastKey, "decimal")) {
                        calculator.secondValue = calculator.getDisplayedValue();
                        // Length counts the characters of the integer part, including a minus
                        // sign. 1234.5 gives 4 and counts as an attempt, -123 also gives 4, and
                        // 0.5 gives 1.
                        int length = String.valueOf((int) calculator.secondValue).length();
                        // a four-digit number is treated as a password attempt
                        if (length == 4) {
                            CalculatorCallback callback = calculator.callback;
                            if (callback != null) {
                                callback.onPasswordEntered((int) calculator.secondValue);
                            }
                        }

                        // This check is separate from the length test, since this value has seven
                        // digits and could never pass it.
                        if ((int) calculator.secondValue == 1122334) {
                            Log.i("CalculatorImpl", "handleEquals: onRestoreKeyPressed");
                            CalculatorCallback callback = calculator.callback;
                            if (callback != null) {
                                callback.onRestoreKeyPressed();
                            }
                        }

                        calculator.calculateResult();
                        // After a divide or percent with a zero second operand, lastKey becomes
                        // digit instead of equals. The next equals press then takes this branch
                        // again instead of only recalculating.
                        if (!Objects.equals(calculator.lastOperation, "divide") && !Objects.equals(calculator.lastOperation, "percent") || calculator.secondValue != 0.0) {
                            calculator.lastKey = "equals";
                        } else {
                            calculator.lastKey = "digit";
                        }
                    }

                    // Haptic feedback is given only on this normal path, never in password mode.
                    if (activity.hapticFeedbackEnabled) {
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                    }
                }

                return;
            }

            case 1: {
                ForgotPasswordSheet sheet = (ForgotPasswordSheet) target;
                sheet.dismiss();
                return;
            }

            case 2: {
                SettingsFragment fragment = (SettingsFragment) target;
                SwitchMaterial toggle = fragment.binding.intruderSelfieSwitch;
                toggle.setChecked(!toggle.isChecked());
                return;
            }

            default:
                ClickAction.perform((ClickAction) target, view);
                return;
        }
    }

}
