package app.ui.listeners;

import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;

import calculator.CalculatorViewModel;
import checks.ArgChecker;
import text.CharSequenceKt;
import text.StringReplaceKt;
import text.StringTrimKt;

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
        CalculatorViewModel viewModel = calcActivity.getViewModel();
        boolean handled = false;
        if (viewModel.expression.length() != 0) {
            char c = '-';
            // Leading minus signs are stripped before scanning, so an already negative number such
            // as "-12" is not counted as holding the minus operator.
            String strippedExp = StringTrimKt.trimStart(viewModel.expression, c);
            boolean containsOprs = false;
            int index = 0;
            while (index < strippedExp.length()) {
                char ch = strippedExp.charAt(index);
                index++;
                if (viewModel.operators.contains(String.valueOf(ch))) {
                    containsOprs = true;
                    break;
                }
            }
            // Only a single non-zero number can change its sign
            if (!containsOprs) {
                // Grouping commas are dropped before parsing. "1,234" parses as 1234.0 and becomes
                // "-1,234".
                double exp = Double.parseDouble(StringReplaceKt.replace(viewModel.expression, ",", "", false, 4));
                // Zero keeps its form, and the long press is reported unhandled.
                if (exp != 0.0) {
                    if (CharSequenceKt.first(viewModel.expression) == c) {
                        String substring = viewModel.expression;
                        int startIndex = 1;

                        String str = substring.substring(startIndex);
                        ArgChecker.checkNotNullExpressionValue(str, "this as java.lang.String).substring(startIndex)");
                        viewModel.expression = str;
                        viewModel.display(str);
                    } else {
                        StringBuilder sb = new StringBuilder();

                        sb.append(c);
                        sb.append(viewModel.expression);
                        strippedExp = sb.toString();

                        viewModel.expression = strippedExp;
                        viewModel.display(strippedExp);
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
