/*
 * Checks the fingerprint offers on the calculator lock screen, driven by what the shadow
 * BiometricManager reports and by the fingerprint-unlock preference. Each step opens a new lock
 * screen with lockScreen and looks its sheets up by tag. The offer appears when biometrics can
 * authenticate and the preference is unset, and dismissing it stores false so it stays away. Once
 * the preference is turned on, the next lock screen shows a confirm sheet that hands over to the
 * system biometric prompt.
 */
package com.solvobex.calculator.photo.vault.ui.activities;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.biometrics.BiometricManager;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBiometricManager;

import sheets.FingerprintConfirmSheet;

@RunWith(RobolectricTestRunner.class)
public class FingerprintSheetTest {

    /**
     * Idling first runs pending fragment transactions, so a sheet shown during startup can be
     * found; null means it was never shown or has been removed.
     */
    private static Fragment sheet(CalculatorActivity calculator, String tag) {
        shadowOf(Looper.getMainLooper()).idle();
        return calculator.getSupportFragmentManager().findFragmentByTag(tag);
    }

    @Test
    public void fingerprintSheetOffersFingerprintUnlockOnTheLockScreen() {
        // Without an enrolled fingerprint nothing is offered.
        ShadowBiometricManager biometrics = Shadow.extract(RuntimeEnvironment.getApplication().getSystemService(BiometricManager.class));
        biometrics.setCanAuthenticate(false);
        assertNull(sheet(CalculatorActivityTest.lockScreen(), "AddFingerprintSheet"));
        biometrics.setCanAuthenticate(true);

        // Offered once: dismissing leaves it off and it is not offered again.
        Fragment offer = sheet(CalculatorActivityTest.lockScreen(), "AddFingerprintSheet");
        offer.requireView().findViewById(R.id.btn_dismiss).performClick();
        // The default is true, so the assertion fails if dismissing wrote nothing.
        assertFalse(App.getPreferences().getBoolean(CalculatorActivity.PREF_FINGERPRINT_UNLOCK, true));
        CalculatorActivity calculator = CalculatorActivityTest.lockScreen();
        assertNull(sheet(calculator, "AddFingerprintSheet"));
        assertNull(sheet(calculator, "FingerprintConfirmSheet"));

        // Proceed turns it on; the next lock screen then offers to unlock with the fingerprint.
        App.getPreferences().edit().remove(CalculatorActivity.PREF_FINGERPRINT_UNLOCK).apply();
        calculator = CalculatorActivityTest.lockScreen();
        offer = sheet(calculator, "AddFingerprintSheet");
        offer.requireView().findViewById(R.id.btn_proceed).performClick();
        // The default is false, so only a stored true passes.
        assertTrue(App.getPreferences().getBoolean(CalculatorActivity.PREF_FINGERPRINT_UNLOCK, false));
        assertNull(sheet(calculator, "AddFingerprintSheet"));
        calculator = CalculatorActivityTest.lockScreen();
        FingerprintConfirmSheet confirm = (FingerprintConfirmSheet) sheet(calculator, "FingerprintConfirmSheet");
        confirm.requireView().findViewById(R.id.btn_continue).performClick();
        assertNull(sheet(calculator, "FingerprintConfirmSheet"));
        // Continue asks the device for the fingerprint.
        assertNotNull(sheet(calculator, "androidx.biometric.BiometricFragment"));
    }
}
