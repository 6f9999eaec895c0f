package app.ui.listeners;

import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;

import app.calculator.CalculatorViewModel;
import checks.ArgChecker;
import kotlin.text.StringsKt;

/**
 * A long press flips the sign of the whole expression, but only when it is a single non-zero
 * number.
 */
public final class NegateLongClickListener implements View.OnLongClickListener {
    public final CalculatorActivity activity;

    public NegateLongClickListener(CalculatorActivity a) {
        activity = a;
    }

    @Override
    public final boolean onLongClick(View view) {
        CalculatorActivity calcActivity = this.activity;
        int REQUEST_CODE = CalculatorActivity.REQUEST_CODE;
        ArgChecker.checkNotNullParameter(calcActivity, "this$0");
        CalculatorViewModel viewModel = calcActivity.getCalculator();
        boolean handled = false;
        if (viewModel.inputDisplayedFormula.length() != 0) {
            char c = '-';
            // Leading minus signs are stripped before scanning, so an already negative number such
            // as "-12" is not counted as holding the minus operator.
            String strippedExp = StringsKt.trimStart(viewModel.inputDisplayedFormula, c);
            boolean containsOprs = false;
            int index = 0;
            while (index < strippedExp.length()) {
                char ch = strippedExp.charAt(index);
                index++;
                if (viewModel.operations.contains(String.valueOf(ch))) {
                    containsOprs = true;
                    break;
                }
            }
            // Only a single non-zero number can change its sign; a lone minus sign holds none.
            if (!containsOprs && strippedExp.length() != 0) {
                // Grouping commas are dropped before parsing. "1,234" parses as 1234.0 and becomes
                // "-1,234".
                double exp = Double.parseDouble(StringsKt.replace(viewModel.inputDisplayedFormula, ",", "", false));
                // Zero keeps its form, and the long press is reported unhandled.
                if (exp != 0.0) {
                    if (StringsKt.first(viewModel.inputDisplayedFormula) == c) {
                        String substring = viewModel.inputDisplayedFormula;
                        int startIndex = 1;

                        String str = substring.substring(startIndex);
                        ArgChecker.checkNotNullExpressionValue(str, "this as java.lang.String).substring(startIndex)");
                        viewModel.inputDisplayedFormula = str;
                        viewModel.showFormula(str);
                    } else {
                        StringBuilder sb = new StringBuilder();

                        sb.append(c);
                        sb.append(viewModel.inputDisplayedFormula);
                        strippedExp = sb.toString();

                        viewModel.inputDisplayedFormula = strippedExp;
                        viewModel.showFormula(strippedExp);
                    }
                    handled = true;
                }
            }
        }
        // false leaves the long click unconsumed, for example for an empty expression or one that
        // holds an operator.
        return handled;
    }
}
