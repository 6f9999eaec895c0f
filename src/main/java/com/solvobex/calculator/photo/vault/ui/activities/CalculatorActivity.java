/*
 * Runs the calculator screen that guards the vault. The key listeners receive this activity, and
 * the view model calls back through CalculatorCallback with a typed number or the restore key.
 * With no stored passcode, passwordMode takes the code twice and hands it to
 * SecurityQuestionActivity. Otherwise a match with PasswordStore opens MainActivity, and a
 * mismatch photographs whoever typed and stores an intruder record, if that setting is on. On a
 * fresh start with biometrics available, a sheet first offers or uses fingerprint unlock.
 */
package com.solvobex.calculator.photo.vault.ui.activities;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;

import java.io.File;

import androidx.appcompat.app.AppCompatActivity;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;

import app.calculator.CalculatorCallback;
import app.calculator.IntruderCamera;
import app.calculator.CalculatorViewModel;
import app.messages.Toaster;
import app.storage.PasswordStore;
import app.ui.sheets.AddFingerprintSheet;
import app.ui.listeners.MinusClickListener;
import app.ui.listeners.DigitClickListener;
import app.ui.listeners.ClearLongClickListener;
import app.ui.listeners.EqualClickListener;
import app.ui.listeners.BackspaceClickListener;
import app.ui.listeners.MultiplyOrDeleteClickListener;
import app.ui.listeners.PlusClickListener;
import app.ui.listeners.PowerClickListener;
import app.ui.listeners.NegateLongClickListener;
import app.ui.listeners.PercentClickListener;
import app.ui.listeners.DivideOrPlayClickListener;
import app.ui.listeners.RootRateClickListener;
import app.vault.viewmodel.AddIntruderContinuation;
import app.vault.viewmodel.IntruderViewModel;
import binding.ActivityCalculatorBinding;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import sheets.FingerprintConfirmSheet;

/**
 * The calculator that opens the app and locks the vault. Before a passcode exists it asks for a
 * new one twice (passwordMode NEW_PASSWORD, then CONFIRM_PASSWORD); after that (passwordMode -1)
 * "=" on the stored 4-digit passcode opens the vault and 1122334 opens the forgot-password
 * question.
 */
public class CalculatorActivity extends AppCompatActivity implements CalculatorCallback {
    /**
     * This request code is used only when asking for the camera; no permission result is handled
     * in this activity.
     */
    public static final int CAMERA_PERMISSION_REQUEST_CODE = 0;
    public static final int NEW_PASSWORD = 0;
    public static final int CONFIRM_PASSWORD = 1;
    public static final String PREF_FINGERPRINT_UNLOCK = "fingerprint_unlock";

    /**
     * -1 means a passcode exists and each entry is checked against it; only NEW_PASSWORD and
     * CONFIRM_PASSWORD are setup steps.
     */
    public int passwordMode = -1;
    public boolean hapticFeedbackEnabled;
    public int editingIndex = -1;
    public ActivityCalculatorBinding binding;
    public PasswordStore passwordStore;
    private CalculatorViewModel calculator;
    /**
     * Holds the first setup entry until the confirming entry is compared with it.
     */
    private int firstPassword = PasswordStore.NO_PASSWORD;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityCalculatorBinding.inflate(getLayoutInflater());
        setContentView(binding.rootView);
        passwordStore = new PasswordStore(App.getPreferences());
        hapticFeedbackEnabled = App.getPreferences().getBoolean(SettingsFragment.PREF_HAPTIC_FEEDBACK, false);
        calculator = new ViewModelProvider(this).get(CalculatorViewModel.class);
        // The view model reports entered numbers and the restore key through this field, so it is
        // set before any key can be pressed.
        calculator.callback = this;
        // The formula and result texts come from the view model, which outlives recreation, so
        // they reappear after rotation.
        calculator.formula.observe(this, text -> binding.formulaText.setText(text));
        calculator.result.observe(this, text -> binding.resultText.setText(text));

        for (View digit : binding.digits) {
            digit.setOnClickListener(new DigitClickListener(this, 0));
        }
        binding.btnDecimal.setOnClickListener(new DigitClickListener(this, 0));
        binding.btnPlus.setOnClickListener(new PlusClickListener(this, 0));
        binding.btnMinus.setOnClickListener(new MinusClickListener(this, 0));
        binding.btnMultiply.setOnClickListener(new MultiplyOrDeleteClickListener(this, 0));
        binding.btnPower.setOnClickListener(new PowerClickListener(this, 0));
        binding.btnDivide.setOnClickListener(new DivideOrPlayClickListener(this, 0));
        binding.btnPercent.setOnClickListener(new PercentClickListener(this, 0));
        binding.btnRoot.setOnClickListener(new RootRateClickListener(this, 0));
        binding.btnEquals.setOnClickListener(new EqualClickListener(this, 0));
        binding.btnClear.setOnClickListener(new BackspaceClickListener(this, 0));
        binding.btnClear.setOnLongClickListener(new ClearLongClickListener(this, binding));
        // a long press on minus flips the sign, as one on ⌫ clears
        binding.btnMinus.setOnLongClickListener(new NegateLongClickListener(this));

        // The fingerprint path needs three things: a stored passcode, a first creation (not a
        // recreation), and a weak biometric that can authenticate.
        if (!passwordStore.hasPassword()) {
            setPasswordMode(NEW_PASSWORD);
            // asked once, with the first passcode, for the intruder photos
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                // Permission is asked only during setup; a denial is not checked again here.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST_CODE);
            }
        } else if (savedInstanceState == null && BiometricManager.from(this).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK) == BiometricManager.BIOMETRIC_SUCCESS) {
            showFingerprintSheet();
        }
    }

    /**
     * With a fingerprint enrolled, the lock screen offers fingerprint unlock once (its proceed
     * button turns it on, dismissing leaves it off); once on, it offers to unlock with it.
     */
    private void showFingerprintSheet() {
        SharedPreferences preferences = App.getPreferences();
        // A missing key means the offer was never made. Writing false before the sheet shows marks
        // it as made, so later starts take the else branch.
        if (!preferences.contains(PREF_FINGERPRINT_UNLOCK)) {
            preferences.edit().putBoolean(PREF_FINGERPRINT_UNLOCK, false).apply();
            AddFingerprintSheet sheet = AddFingerprintSheet.factory.getValue();
            sheet.onDismiss = () -> {
                preferences.edit().putBoolean(PREF_FINGERPRINT_UNLOCK, true).apply();
                return Unit.INSTANCE;
            };
            sheet.show(getSupportFragmentManager(), "AddFingerprintSheet");
        } else if (preferences.getBoolean(PREF_FINGERPRINT_UNLOCK, false)) {
            FingerprintConfirmSheet sheet = new FingerprintConfirmSheet();
            sheet.onConfirm = () -> {
                unlockWithFingerprint();
                return Unit.INSTANCE;
            };
            sheet.show(getSupportFragmentManager(), "FingerprintConfirmSheet");
        }
    }

    private void unlockWithFingerprint() {
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(getString(R.string.add_fingerprint_title))
                .setNegativeButtonText(getString(android.R.string.cancel))
                .build();
        // The callback runs on the main executor. Only success is handled, so a failed or
        // cancelled scan leaves the calculator showing.
        new BiometricPrompt(this, ContextCompat.getMainExecutor(this), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                openVault();
            }
        }).authenticate(promptInfo);
    }

    private void openVault() {
        calculator.resetValues();
        // The calculator is not finished, so it stays under MainActivity on the back stack.
        startActivity(new Intent(this, MainActivity.class));
    }

    public CalculatorViewModel getCalculator() {
        return calculator;
    }

    private void setPasswordMode(int mode) {
        passwordMode = mode;
        // Any mode other than CONFIRM_PASSWORD shows the new-passcode prompt; only the two setup
        // modes are passed in.
        binding.indicator.setText(mode == CONFIRM_PASSWORD ? R.string.confirm_password : R.string.enter_new_password);
        binding.indicator.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPasswordEntered(int password) {
        if (passwordMode == NEW_PASSWORD) {
            // The check counts decimal digits: 1234 passes and 123 fails. A typed 0123 arrives as
            // the int 123 and fails, so a code cannot start with 0.
            if (String.valueOf(password).length() != 4) {
                Toaster.show(this, getString(R.string.password_length));
                return;
            }
            firstPassword = password;
            // A mismatch in the next step resets to NEW_PASSWORD, so both entries must be typed
            // again.
            setPasswordMode(CONFIRM_PASSWORD);
        } else if (passwordMode == CONFIRM_PASSWORD) {
            if (password != firstPassword) {
                Toaster.show(this, getString(R.string.password_mismatch));
                setPasswordMode(NEW_PASSWORD);
                return;
            }
            // The passcode travels as an extra and nothing is written to PasswordStore here.
            // finish() keeps back from returning to the setup calculator.
            Intent intent = new Intent(this, SecurityQuestionActivity.class);
            intent.putExtra("question_type", QuestionType.NEW_QUESTION);
            intent.putExtra("password", password);
            startActivity(intent);
            finish();
        } else if (password == passwordStore.getPassword()) {
            openVault();
        } else if (App.getPreferences().getBoolean(SettingsFragment.PREF_INTRUDER_SELFIE, true)) {
            captureIntruder();
        }
    }

    /** Photographs whoever typed a wrong passcode and adds the photo to the intruder records. */
    private void captureIntruder() {
        // One timestamp serves the file name and the record: 1700000000123 gives
        // intruder_1700000000123.jpg and a creation time of 1700000000.
        long now = System.currentTimeMillis();
        File file = new File(new File(getFilesDir(), "intruders"), "intruder_" + now + ".jpg");
        IntruderCamera.takePhoto(this, file, photo -> {
            // the intruder screen reads creation times of its own captures in seconds
            IntruderEntity intruder = new IntruderEntity(0, photo.getName(), now / 1000, photo.getAbsolutePath(), false);
            IntruderViewModel intruderViewModel = new ViewModelProvider(this).get(IntruderViewModel.class);
            // The insert is launched in the view model's scope on the IO dispatcher, off the main
            // thread.
            BuildersKt.launch(intruderViewModel, Dispatchers.getIO(), CoroutineStart.DEFAULT, new AddIntruderContinuation(intruderViewModel, intruder, null));
            // Records that a wrong passcode was typed.
            App.getPreferences().edit().putBoolean("was_attempt_to_intrude", true).apply();
        });
    }

    @Override
    public void onRestoreKeyPressed() {
        // This activity is not finished, so backing out of the question returns to the calculator.
        Intent intent = new Intent(this, SecurityQuestionActivity.class);
        intent.putExtra("question_type", QuestionType.RESET_PASSWORD);
        startActivity(intent);
    }
}
