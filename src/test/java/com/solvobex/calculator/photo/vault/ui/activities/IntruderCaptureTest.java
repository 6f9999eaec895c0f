/*
 * Checks that a wrong passcode of the stored length makes the lock screen take a front-camera
 * photo and save it as an intruder row, and that other entries do not. The test grants the camera
 * permission and registers a front camera before opening the lock screen. It then reads the rows
 * through awaitRows, which polls the intruder view model's LiveData until it holds the expected
 * count.
 */
package com.solvobex.calculator.photo.vault.ui.activities;

import static com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivityTest.lockScreen;
import static com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivityTest.press;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.hardware.Camera;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;

import app.vault.viewmodel.IntruderViewModel;

import java.io.File;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;

@RunWith(RobolectricTestRunner.class)
public class IntruderCaptureTest {

    @Test
    public void intruderCapture() throws Exception {
        // Lifecycle's view model factory keeps the first test's application for good.
        java.lang.reflect.Field factory = androidx.lifecycle.ViewModelProvider.AndroidViewModelFactory.class.getDeclaredField("sInstance");
        factory.setAccessible(true);
        // Clearing the static field makes the next factory request build a factory for this test's
        // application; the null receiver is how a static field is written through reflection.
        factory.set(null, null);
        // The capture needs the camera permission and a front-facing camera, and id 0 is
        // registered as one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, front);
        CalculatorActivity activity = lockScreen();

        press(activity, "1234=");
        List<IntruderEntity> intruders = awaitRows(1);
        IntruderEntity intruder = intruders.get(0);
        assertTrue(new File(intruder.getImagePath()).exists());
        assertEquals(new File(intruder.getImagePath()).getName(), intruder.getName());
        assertTrue(App.getPreferences().getBoolean("was_attempt_to_intrude", false));

        // the right passcode, a number of another length and a switched-off setting take no photo
        press(activity, "5555=");
        press(activity, "123=");
        // commit writes synchronously, so the setting is already off when the next entry is
        // pressed.
        App.getPreferences().edit().putBoolean(SettingsFragment.PREF_INTRUDER_SELFIE, false).commit();
        press(activity, "4321=");
        // Gives background work from the three entries time to store a row before the count is
        // read.
        Thread.sleep(200);
        // awaitRows returns only on exactly one row, so a second photo would make it time out and
        // throw.
        assertEquals(1, awaitRows(1).size());
    }

    private static List<IntruderEntity> awaitRows(int count) throws InterruptedException {
        LiveData<List<IntruderEntity>> rows = new IntruderViewModel(RuntimeEnvironment.getApplication()).repository.intruders;
        // A LiveData stays inactive without an observer; the empty observer keeps it active so
        // getValue receives updates, and it is never removed.
        rows.observeForever(value -> { });
        // Up to 2000 tries 10 ms apart, about 20 seconds plus idling time, before giving up.
        for (int tries = 0; tries < 2000; tries++) {
            // Idling delivers values posted to the main thread.
            shadowOf(Looper.getMainLooper()).idle();
            if (rows.getValue() != null && rows.getValue().size() == count) {
                return rows.getValue();
            }
            Thread.sleep(10);
        }
        throw new AssertionError("intruder rows: " + rows.getValue());
    }
}
