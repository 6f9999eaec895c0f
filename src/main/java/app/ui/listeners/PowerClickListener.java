/*
 * Handles three kinds of click, chosen by the type given at construction: the calculator's power
 * key, confirming a delete in the delete confirmation sheet, and dismissing the rate dialog. The
 * delete branch runs the sheet's delete callback at once and posts a follow-up action for the same
 * sheet to the main thread 300 ms later.
 */
package app.ui.listeners;

import android.os.Handler;
import android.os.Looper;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;

import checks.ArgChecker;
import app.dialogs.DeleteConfirmationSheet;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import rating.RateDialogAction;
import app.callbacks.ActionRunnable;

/**
 * type 0 expects a CalculatorActivity as object, 1 a DeleteConfirmationSheet, and any other value
 * a RateDialogAction.
 */
public final class PowerClickListener implements View.OnClickListener {
    public final int type;
    public final Object object;

    public PowerClickListener(Object target, int type) {
        this.type = type;
        object = target;
    }

    @Override
    public final void onClick(View view) {
        DeleteConfirmationSheet deleteSheet;
        switch (type) {
            case 0: {
                // Calculator: power
                CalculatorActivity calculatorActivity = (CalculatorActivity) object;
                ArgChecker.checkNotNullParameter(calculatorActivity, "this$0");
                calculatorActivity.getCalculator().handleOperation("power");
                ArgChecker.checkNotNullExpressionValue(view, "it");
                if (calculatorActivity.hapticFeedbackEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                break;
            }
            case 1: {
                // Delete confirmation: delete, then run the delayed follow-up
                deleteSheet = (DeleteConfirmationSheet) object;
                ArgChecker.checkNotNullParameter(deleteSheet, "this$0");
                Function0<Unit> onDelete = deleteSheet.onDelete;
                // A null onDelete skips the delete, but the follow-up is still posted.
                if (onDelete != null) {
                    onDelete.invoke();
                }
                Runnable runnable = new ActionRunnable(deleteSheet, 2);
                // The delay counts from this call, so the follow-up runs on the main thread no
                // sooner than 300 ms after onDelete returns.
                new Handler(Looper.getMainLooper())
                        .postDelayed(runnable, 300L);
                break;
            }
            default: {
                // Rate dialog: dismiss
                RateDialogAction rateDialogAction = (RateDialogAction) object;
                ArgChecker.checkNotNullParameter(rateDialogAction, "this$0");
                // onDismiss is called without a null check, so it must be set before this listener
                // is clicked.
                rateDialogAction
                        .onDismiss
                        .invoke();
                break;
            }
        }
    }
}
