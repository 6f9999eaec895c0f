/*
 * Holds typed references to the calculator screen's views. inflate builds the layout with no
 * parent, and the constructor looks up each view by id, so the caller must set rootView as the
 * content view itself. Any id missing from the layout leaves its field null, because findViewById
 * returns null for it.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solvobex.calculator.photo.vault.R;

/**
 * The views of the calculator screen (activity_calculator): the display, the passcode hint
 * (indicator) and the keys.
 */
public final class ActivityCalculatorBinding {
    public final LinearLayout rootView;
    public final TextView formulaText;
    public final TextView resultText;
    public final TextView indicator;
    /**
     * The index equals the digit: digits[0] is btn_0 and digits[9] is btn_9.
     */
    public final Button[] digits = new Button[10];
    public final Button btnDecimal;
    public final Button btnPlus;
    public final Button btnMinus;
    public final Button btnMultiply;
    public final Button btnDivide;
    public final Button btnPercent;
    public final Button btnPower;
    public final Button btnRoot;
    public final Button btnEquals;
    public final Button btnClear;

    private ActivityCalculatorBinding(View view) {
        // This cast throws ClassCastException unless the layout's top view is a LinearLayout.
        rootView = (LinearLayout) view;
        formulaText = view.findViewById(R.id.tv_formula);
        resultText = view.findViewById(R.id.tv_result);
        indicator = view.findViewById(R.id.tv_indicator);
        // The ids are listed in digit order so that the loop below stores each key at its own
        // digit's index; reordering this array would wire the keys to the wrong digits.
        int[] digitIds = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (int i = 0; i < digitIds.length; i++) {
            digits[i] = view.findViewById(digitIds[i]);
        }
        btnDecimal = view.findViewById(R.id.btn_decimal);
        btnPlus = view.findViewById(R.id.btn_plus);
        btnMinus = view.findViewById(R.id.btn_minus);
        btnMultiply = view.findViewById(R.id.btn_multiply);
        btnDivide = view.findViewById(R.id.btn_divide);
        btnPercent = view.findViewById(R.id.btn_percent);
        btnPower = view.findViewById(R.id.btn_power);
        btnRoot = view.findViewById(R.id.btn_root);
        btnEquals = view.findViewById(R.id.btn_equals);
        btnClear = view.findViewById(R.id.btn_clear);
    }

    public static ActivityCalculatorBinding inflate(LayoutInflater inflater) {
        // A null parent with attach false returns the layout's own top view, which the constructor
        // casts and searches.
        return new ActivityCalculatorBinding(inflater.inflate(R.layout.activity_calculator, null, false));
    }
}
