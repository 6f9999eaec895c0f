/*
 * Toggles the sign of the number in the calculator's input on a long press. The input qualifies
 * only if, once its leading minus signs are stripped, it is non-empty, contains no operator and
 * parses to a non-zero value. The sign is then removed or added by editing the first character,
 * and the display is refreshed. The boolean returned tells Android whether the long press was
 * consumed.
 */
package app.ui.listeners;

import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;

import app.calculator.CalculatorViewModel;
import checks.ArgChecker;
import kotlin.text.StringsKt;

public final class NegateLongClickListener implements View.OnLongClickListener {
    public final CalculatorActivity activity;

    public NegateLongClickListener(CalculatorActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onLongClick(View view) {
        ArgChecker.checkNotNullParameter(activity, "this$0");
        CalculatorViewModel viewModel = activity.getCalculator();
        boolean handled = false;
        // An empty input returns false, leaving the long press unconsumed.
        if (viewModel.inputDisplayedFormula.length() != 0) {
            char minus = '-';
            // trimStart removes every leading minus, so for -5 the operator scan sees 5.
            String unsigned = StringsKt.trimStart(viewModel.inputDisplayedFormula, minus);
            boolean containsOperator = false;
            int index = 0;
            while (index < unsigned.length()) {
                char ch = unsigned.charAt(index);
                index++;
                // Each character is tested as a one-character string against operations, so only
                // single-character operators are detected.
                if (viewModel.operations.contains(String.valueOf(ch))) {
                    containsOperator = true;
                    break;
                }
            }
            // Only a single non-zero number can change its sign; a lone minus sign holds none.
            if (!containsOperator && unsigned.length() != 0) {
                // Commas are removed before parsing, so 1,250.5 parses as 1250.5; a leading minus
                // is kept, so -1,250.5 parses as -1250.5.
                double value = Double.parseDouble(StringsKt.replace(viewModel.inputDisplayedFormula, ",", "", false));
                // Zero is left alone, including -0, because -0.0 == 0.0 is true for doubles; no
                // sign changes and false is returned.
                if (value != 0.0) {
                    if (StringsKt.first(viewModel.inputDisplayedFormula) == minus) {
                        // For example, -12 becomes 12.
                        String positive = viewModel.inputDisplayedFormula.substring(1);
                        ArgChecker.checkNotNullExpressionValue(positive, "this as java.lang.String).substring(startIndex)");
                        viewModel.inputDisplayedFormula = positive;
                        viewModel.showFormula(positive);
                    } else {
                        // For example, 12 becomes -12. The new string is stored on the view model
                        // first and then shown.
                        String negative = minus + viewModel.inputDisplayedFormula;

                        viewModel.inputDisplayedFormula = negative;
                        viewModel.showFormula(negative);
                    }
                    handled = true;
                }
            }
        }
        return handled;
    }
}
