package app.ui.listeners;

import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;

import binding.CalculatorButtonBinding;
import checks.ArgChecker;

/**
 * A long press on clear resets the expression, hides this button's indicator and sets editingIndex
 * to -1. It always consumes the long click.
 */
public final class ClearLongClickListener implements View.OnLongClickListener {
    public final CalculatorActivity activity;
    public final CalculatorButtonBinding button;

    public ClearLongClickListener(CalculatorActivity a, CalculatorButtonBinding b) {
        activity = a;
        button = b;
    }

    @Override
    public final boolean onLongClick(View it) {
        CalculatorActivity calcActivity = this.activity;
        CalculatorButtonBinding getButtonBinding = this.button;
        int this_apply = CalculatorActivity.REQUEST_CODE;

        ArgChecker.checkNotNullParameter(calcActivity, "this$0");
        ArgChecker.checkNotNullParameter(getButtonBinding, "$this_apply");
        calcActivity.getCalculator().resetValues();
        getButtonBinding.indicator.setVisibility(View.INVISIBLE);
        calcActivity.editingIndex = -1;
        return true;
    }
}
