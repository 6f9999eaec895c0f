/*
 * Checks the calculator that fronts the vault: the launcher entry, its arithmetic, and entering
 * the stored passcode through the keypad. lockScreen stores passcode 5555 and opens the
 * calculator, press turns a key string into button clicks and returns the display, clear
 * long-presses the clear key, and display reads the formula view. The other activity tests in this
 * package reuse lockScreen and press.
 */
package com.solvobex.calculator.photo.vault.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import app.storage.PasswordStore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    @Test
    public void theStartOpensTheCalculatorAskingForANewPasscode() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // targetActivity is set only for an activity-alias, so the launcher entry is an alias that
        // points at the calculator rather than the calculator itself.
        assertEquals(CalculatorActivity.class.getName(), info.activityInfo.targetActivity);

        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class, launcher).setup().get();
        TextView indicator = activity.findViewById(R.id.tv_indicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(activity.getString(R.string.enter_new_password), indicator.getText().toString());
        // No passcode is stored in a fresh application, so the calculator starts by asking for a
        // new one.
        assertEquals(CalculatorActivity.NEW_PASSWORD, activity.passwordMode);
        assertEquals("=", ((TextView) activity.findViewById(R.id.btn_equals)).getText().toString());
    }

    @Test
    public void calculatorArithmetic() {
        CalculatorActivity activity = lockScreen();
        assertEquals("5", press(activity, "12-7="));
        // A second = repeats the last operation on the result: 5 - 7 gives -2.
        assertEquals("-2", press(activity, "="));
        clear(activity);
        assertEquals("19", press(activity, "12+7="));
        // after "=" a digit or a point starts a new number
        assertEquals("5", press(activity, "5"));
        // 5 + 1 = gives 6, then the point starts a new number shown as 0.5.
        assertEquals("0.5", press(activity, "+1=.5"));
        clear(activity);
        assertEquals("12", press(activity, "3*4="));
        clear(activity);
        assertEquals("1024", press(activity, "2^10="));
        activity.findViewById(R.id.btn_clear).performLongClick();
        assertEquals("", display(activity));
        assertEquals("4.5", press(activity, "9/2="));
        clear(activity);
        // Percent is not the remainder, which would be 0: 200 % 10 yields 20, the same as 200 × 10
        // / 100.
        assertEquals("20", press(activity, "200%10="));
        clear(activity);
        // The root key acts at once on the current number with no = needed: the root of 16 is 4.
        assertEquals("4", press(activity, "16r"));
        clear(activity);
        // A short click on clear deletes the last character, so 123 becomes 12; the long click
        // used by clear empties the display.
        assertEquals("12", press(activity, "123<"));
        // a long press on minus flips the sign
        activity.findViewById(R.id.btn_minus).performLongClick();
        assertEquals("-12", display(activity));
        clear(activity);
        // a lone minus sign has no sign to flip; a point after "-0" keeps the minus
        assertEquals("-", press(activity, "-"));
        // performLongClick returns false when the long press is not handled.
        assertFalse(activity.findViewById(R.id.btn_minus).performLongClick());
        assertEquals("-0.5", press(activity, "0.5"));
        clear(activity);
        // a second point in one number and a second leading zero are refused
        assertEquals("1.2", press(activity, "1.2."));
        clear(activity);
        assertEquals("0", press(activity, "00"));
        assertEquals("0.5", press(activity, ".5"));
        clear(activity);
        // Division by zero shows NaN, and the next digit replaces it.
        assertEquals("NaN", press(activity, "9/0="));
        assertEquals("3", press(activity, "3"));
    }

    @Test
    public void unlockWithTheStoredPasscode() {
        CalculatorActivity activity = lockScreen();
        // A wrong passcode is evaluated as an ordinary number and opens nothing.
        assertEquals("1234", press(activity, "1234="));
        assertNull(Shadows.shadowOf(activity).getNextStartedActivity());
        // after "=" the passcode starts anew, no clearing needed
        assertEquals("42", press(activity, "6*7="));
        press(activity, "5555=");
        // The stored passcode followed by = opens the vault and resets the display to 0.
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0", display(activity));
    }

    /**
     * Saving the passcode before building the activity makes it start in unlock mode rather than
     * asking for a new passcode.
     */
    static CalculatorActivity lockScreen() {
        new PasswordStore(App.getPreferences()).savePassword(5555);
        return Robolectric.buildActivity(CalculatorActivity.class).setup().get();
    }

    /** Clicks the keys named by the characters (/ divide, r root, < backspace) and reads the display. */
    static String press(CalculatorActivity activity, String keys) {
        // Index i holds the id of the key for digit i.
        int[] digits = {R.id.btn_0, R.id.btn_1, R.id.btn_2, R.id.btn_3, R.id.btn_4, R.id.btn_5, R.id.btn_6, R.id.btn_7, R.id.btn_8, R.id.btn_9};
        for (char key : keys.toCharArray()) {
            int id;
            switch (key) {
                case '.': id = R.id.btn_decimal; break;
                case '+': id = R.id.btn_plus; break;
                case '-': id = R.id.btn_minus; break;
                case '*': id = R.id.btn_multiply; break;
                case '/': id = R.id.btn_divide; break;
                case '%': id = R.id.btn_percent; break;
                case '^': id = R.id.btn_power; break;
                case 'r': id = R.id.btn_root; break;
                case '=': id = R.id.btn_equals; break;
                case '<': id = R.id.btn_clear; break;
                // Any character not listed above is taken as a digit; a character outside '0' to
                // '9' gives an index outside 0..9 and throws ArrayIndexOutOfBoundsException.
                default: id = digits[key - '0'];
            }
            activity.findViewById(id).performClick();
        }
        return display(activity);
    }

    static void clear(CalculatorActivity activity) {
        activity.findViewById(R.id.btn_clear).performLongClick();
    }

    static String display(CalculatorActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_formula)).getText().toString();
    }
}
