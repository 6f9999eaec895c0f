package app.ui.listeners;

import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;

import binding.ActivityCalculatorBinding;
import checks.ArgChecker;

/**
 * A long press on clear resets the expression, hides the passcode indicator and sets editingIndex
 * to -1. It always consumes the long click.
 */
public final class ClearLongClickListener implements View.OnLongClickListener {
    public final CalculatorActivity activity;
    public final ActivityCalculatorBinding binding;

    public ClearLongClickListener(CalculatorActivity activity, ActivityCalculatorBinding binding) {
        this.activity = activity;
        this.binding = binding;
    }

    @Override
    public final boolean onLongClick(View view) {
        ArgChecker.checkNotNullParameter(activity, "this$0");
        ArgChecker.checkNotNullParameter(binding, "$this_apply");
        activity.getCalculator().resetValues();
        binding.indicator.setVisibility(View.INVISIBLE);
        activity.editingIndex = -1;
        return true;
    }
}
