/*
 * Checks the passcode flows across the calculator and the security-question screen: first-run
 * setup with confirmation, recovery through the security answer, and the sheet that shows the
 * recovery key. Each flow types on the calculator with press, reads the intent it started, and
 * builds the next screen from that intent, so the screens are exercised in the order they would
 * chain.
 */
package com.solvobex.calculator.photo.vault.ui.activities;

import static com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivityTest.lockScreen;
import static com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivityTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import app.storage.PasswordStore;
import app.ui.sheets.ForgotPasswordSheet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import premium.PremiumManager;

@RunWith(RobolectricTestRunner.class)
public class PasscodeTest {

    @Test
    public void firstRunPasscodeSetup() {
        CalculatorActivity calculator = Robolectric.buildActivity(CalculatorActivity.class).setup().get();
        press(calculator, "1357=");
        // A first entry moves to confirmation instead of saving anything.
        assertEquals(CalculatorActivity.CONFIRM_PASSWORD, calculator.passwordMode);
        press(calculator, "2468=");
        // A confirmation that differs shows the mismatch toast and starts over from a new
        // passcode.
        assertEquals(calculator.getString(R.string.password_mismatch), ShadowToast.getTextOfLatestToast());
        assertEquals(CalculatorActivity.NEW_PASSWORD, calculator.passwordMode);
        press(calculator, "1357=");
        press(calculator, "1357=");
        Intent question = shadowOf(calculator).getNextStartedActivity();
        // Two matching entries open the question screen in NEW_QUESTION mode.
        assertEquals(QuestionType.NEW_QUESTION, question.getSerializableExtra("question_type"));

        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class, question).setup().get();
        // Saving with an empty answer is refused with a toast.
        activity.findViewById(R.id.btn_save).performClick();
        assertEquals(activity.getString(R.string.enter_security_answer), ShadowToast.getTextOfLatestToast());
        ((EditText) activity.findViewById(R.id.et_answer)).setText("Rex");
        activity.findViewById(R.id.btn_save).performClick();

        PasswordStore store = new PasswordStore(App.getPreferences());
        assertEquals(1357, store.getPassword());
        assertEquals("Rex", store.getSecurityAnswer());
        // With no question chosen, the first entry of the question array is stored.
        assertEquals(activity.getResources().getStringArray(R.array.security_questions)[0], store.getSecurityQuestion());
        assertTrue(PremiumManager.Companion.getInstance().preferences.sharedPreferences.getBoolean("intro_complete", false));
        Intent vault = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), vault.getComponent().getClassName());
        // The vault opens with the instruction flag set, and the question screen finishes.
        assertTrue(vault.getBooleanExtra(MainActivity.EXTRA_SHOW_INSTRUCTION, false));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPassword() {
        // The question must be stored before lockScreen, which adds passcode 5555 to the same
        // preferences.
        new PasswordStore(App.getPreferences()).saveSecurityQuestion("Pet?", "Rex");
        CalculatorActivity calculator = lockScreen();
        // Typing the recovery key shown by ForgotPasswordSheet opens the question screen in
        // RESET_PASSWORD mode instead of unlocking.
        press(calculator, "1122334=");
        Intent question = shadowOf(calculator).getNextStartedActivity();
        assertEquals(QuestionType.RESET_PASSWORD, question.getSerializableExtra("question_type"));

        SecurityQuestionActivity activity = Robolectric.buildActivity(SecurityQuestionActivity.class, question).setup().get();
        ((EditText) activity.findViewById(R.id.et_answer)).setText("rex");
        activity.findViewById(R.id.btn_save).performClick();
        // Answers compare case-sensitively: rex against Rex is wrong, and the passcode stays 5555.
        assertEquals(activity.getString(R.string.wrong_asnwer), ShadowToast.getTextOfLatestToast());
        assertEquals(5555, activity.passwordStore.getPassword());

        ((EditText) activity.findViewById(R.id.et_answer)).setText("Rex");
        activity.findViewById(R.id.btn_save).performClick();
        // Idling runs the transaction that shows the reset sheet.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("PasswordResetBottomSheet");
        assertNotNull(sheet);
        ((EditText) sheet.requireView().findViewById(R.id.et_password)).setText("2468");
        sheet.requireView().findViewById(R.id.btn_save).performClick();
        // The typed text is stored as the number 2468, and the question screen finishes.
        assertEquals(2468, activity.passwordStore.getPassword());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void forgotPasswordSheetShowsTheRestoreKey() {
        // A plain FragmentActivity is enough to host the sheet.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ForgotPasswordSheet sheet = new ForgotPasswordSheet();
        sheet.show(activity.getSupportFragmentManager(), "ForgotPasswordBottomSheet");
        shadowOf(Looper.getMainLooper()).idle();
        // Shows the same key that the forgotPassword test types on the calculator.
        assertEquals("1122334", ((TextView) sheet.requireView().findViewById(R.id.tv_reset_password_key)).getText().toString());
        sheet.requireView().findViewById(R.id.btn_okay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isAdded());
    }
}
