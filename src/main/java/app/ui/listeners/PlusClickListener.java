/*
 * Handles three kinds of click, chosen by the type given at construction: the calculator's plus
 * key, confirming the icon picked in the change-icon sheet, and toggling uninstall protection in
 * settings. The target is held as Object and cast in the branch for its type, so a mismatched pair
 * fails only when clicked.
 */
package app.ui.listeners;

import android.view.HapticFeedbackConstants;
import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;

import checks.ArgChecker;
import app.ui.sheets.AppIconConfirmSheet;
import app.ui.sheets.ChangeAppIconSheet;

/**
 * type 0 expects a CalculatorActivity as object, 1 a ChangeAppIconSheet, and any other value a
 * SettingsFragment.
 */
public final class PlusClickListener implements View.OnClickListener {
    public final int type;
    public final Object object;

    public PlusClickListener(Object target, int type) {
        object = target;
        this.type = type;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0: {
                // Calculator: plus
                CalculatorActivity calculatorActivity = (CalculatorActivity) object;
                ArgChecker.checkNotNullParameter(calculatorActivity, "this$0");
                // The operation is applied before the haptic check, so plus takes effect whether
                // feedback is on or off.
                calculatorActivity.getCalculator().handleOperation("plus");
                ArgChecker.checkNotNullExpressionValue(view, "it");
                if (calculatorActivity.hapticFeedbackEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                break;
            }
            case 1: {
                // App icon sheet: confirm the selected icon
                ChangeAppIconSheet changeAppIconSheet = (ChangeAppIconSheet) object;
                ArgChecker.checkNotNullParameter(changeAppIconSheet
                        , "this$0");
                // The confirmation sheet gets the adapter's selected icon id as it stands at click
                // time, and it is shown through the change sheet's parent fragment manager.
                new AppIconConfirmSheet(changeAppIconSheet
                        .adapter
                        .selectedIconId)
                        .show(changeAppIconSheet.getParentFragmentManager(), "AppIconConfirmSheet");
                break;
            }
            default: {
                SettingsFragment settingsFragment = (SettingsFragment) object;
                ArgChecker.checkNotNullParameter(settingsFragment, "this$0");
                settingsFragment.toggleUninstallProtection();
                break;
            }
        }
    }
}
