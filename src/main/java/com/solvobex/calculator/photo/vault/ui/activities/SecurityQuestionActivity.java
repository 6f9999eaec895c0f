/*
 * Runs the security-question screen in the mode named by the QuestionType in the "question_type"
 * extra, which defaults to NEW_QUESTION. onCreate builds a PasswordStore over the app preferences,
 * keeps any "password" extra in pendingPassword, and fills the spinner. In RESET_PASSWORD mode the
 * spinner holds only the stored question and is disabled; in the other modes it holds every entry
 * of the security_questions array. The save button gets SaveClickListener kind 0, and
 * ResetListener is the reset sheet's callback that stores the new passcode and closes the screen.
 */
package com.solvobex.calculator.photo.vault.ui.activities;

import android.os.Bundle;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AppCompatActivity;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;

import java.util.Arrays;
import java.util.Collections;

import app.messages.Toaster;
import app.storage.PasswordStore;
import app.ui.listeners.SaveClickListener;
import app.ui.sheets.PasswordResetSheet;
import ui.binding.SecurityQuestionBinding;

/**
 * The security question: chosen with the first passcode (NEW_QUESTION, the passcode comes in the
 * "password" extra), asked for a forgotten passcode (RESET_PASSWORD) and changed from settings
 * (CHANGE_QUESTION). The save button is SaveClickListener kind 0.
 */
public class SecurityQuestionActivity extends AppCompatActivity {
    public QuestionType type = QuestionType.NEW_QUESTION;
    /**
     * Null unless the intent has a "password" extra; then it holds that int, or
     * PasswordStore.NO_PASSWORD when the extra is not an int.
     */
    public Integer pendingPassword;
    public PasswordStore passwordStore;
    public SecurityQuestionBinding binding;
    public final PasswordResetSheet resetSheet = new PasswordResetSheet();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = SecurityQuestionBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        passwordStore = new PasswordStore(App.getPreferences());
        Object questionType = getIntent().getSerializableExtra("question_type");
        // The instanceof test covers both a missing extra (null) and a value of another type, and
        // in either case the NEW_QUESTION default stays.
        if (questionType instanceof QuestionType) {
            type = (QuestionType) questionType;
        }
        if (getIntent().hasExtra("password")) {
            pendingPassword = getIntent().getIntExtra("password", PasswordStore.NO_PASSWORD);
        }
        String[] questions = getResources().getStringArray(R.array.security_questions);
        if (type == QuestionType.RESET_PASSWORD) {
            // only the stored question can be answered
            String stored = passwordStore.getSecurityQuestion();
            // A null stored question becomes one empty entry, so the disabled spinner still has a
            // row to show.
            binding.questionSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Collections.singletonList(stored == null ? "" : stored)));
            binding.questionSpinner.setEnabled(false);
        } else {
            binding.questionSpinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, Arrays.asList(questions)));
        }
        binding.saveButton.setOnClickListener(new SaveClickListener(binding, this, 0));
    }

    /** Stores the chosen question with the answer typed. */
    public void saveSecurityQuestion(SecurityQuestionBinding answerBinding) {
        // getSelectedItem is null when the spinner has no entries, and the empty string is stored
        // in that case.
        Object question = answerBinding.questionSpinner.getSelectedItem();
        passwordStore.saveSecurityQuestion(question == null ? "" : question.toString(), answerBinding.answerEdit.getText().toString());
    }

    /** Stores the passcode set in the reset sheet and goes back to the calculator. */
    public static final class ResetListener implements PasswordResetSheet.Listener {
        public final SecurityQuestionActivity activity;

        public ResetListener(SecurityQuestionActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onPasswordReset(int password) {
            activity.passwordStore.savePassword(password);
            Toaster.show(activity, activity.getString(R.string.password_reset_done));
            activity.finish();
        }
    }
}
