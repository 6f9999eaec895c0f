/*
 * Drives the vault's main screen under Robolectric to check how storage access is asked for and
 * reported. Three tests open the settings destination through openSettings, click its permission
 * row, and answer the resulting system request through answer, which feeds one result for all
 * requested permissions back into the activity. latestDialog and text then read the follow-up
 * dialog. The last test shows the permission sheet with all-files access turned off in the shadow
 * AppOpsManager, then allows it and resumes the activity so the sheet can finish. openSettings and
 * answer idle the main looper after acting, because navigation and callbacks are posted there and
 * would otherwise not have run when the assertions read them.
 */
package com.solvobex.calculator.photo.vault.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.PermissionRequestSheet;
import app.vault.permissions.PermissionState;

@RunWith(RobolectricTestRunner.class)
public class StoragePermissionTest {

    /**
     * Idling lets the navigation transaction commit before the lookup. The activity's primary
     * navigation fragment is the navigation host, and the host's own primary navigation fragment
     * is the destination on screen; the cast throws ClassCastException if anything but the
     * settings screen is showing.
     */
    private static SettingsFragment openSettings(MainActivity activity) {
        activity.navController.navigate(R.id.settingsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return (SettingsFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    // Answers the system permission dialog that the last request opened.
    private static void answer(MainActivity activity, int result) {
        // Precondition: a request must already have been made. With none this is null, as the
        // rationale test asserts, and the next line throws NullPointerException.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Every requested permission gets the same answer; for example, one permission answered
        // with DENIED gives {PERMISSION_DENIED}.
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, result);
        // Granting in the shadow application as well makes later checkSelfPermission calls report
        // granted, so code that rechecks the state after the callback agrees with the result; a
        // denial needs no such step because nothing was granted.
        if (result == PackageManager.PERMISSION_GRANTED) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Throws ClassCastException if the newest dialog is not an androidx AlertDialog.
     */
    private static AlertDialog latestDialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * The title view comes from appcompat's dialog layout while the message uses the framework id;
     * an id with no view gives NullPointerException.
     */
    private static String text(AlertDialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsPermissionRowAsksAndReportsGranted() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = openSettings(activity);
        // A fresh test application holds no runtime permissions, so the switch starts off.
        assertFalse(settings.binding.permissionSwitch.isChecked());

        settings.binding.permissionRow.performClick();
        // Clicking only records the request in the shadow activity; nothing is granted until
        // answer delivers a result.
        assertEquals(Manifest.permission.READ_EXTERNAL_STORAGE, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answer(activity, PackageManager.PERMISSION_GRANTED);

        assertTrue(settings.binding.permissionSwitch.isChecked());
        assertEquals("All permissions granted", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void settingsPermissionDeniedShowsTheToastAndTheGoToSettingsDialog() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = openSettings(activity);
        settings.binding.permissionRow.performClick();
        answer(activity, PackageManager.PERMISSION_DENIED);
        // Discards any activity started so far, so the next started activity read below is the one
        // the dialog's button launches.
        shadowOf(activity).clearNextStartedActivities();

        assertEquals("Permissions denied", ShadowToast.getTextOfLatestToast());
        assertFalse(settings.binding.permissionSwitch.isChecked());
        // Denied with no rationale left to show: the permanent denial asks to go to settings.
        AlertDialog dialog = latestDialog();
        assertEquals("Permission needed", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals(activity.getString(R.string.show_settings_message), text(dialog, android.R.id.message));
        assertEquals("Later", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        assertEquals("Go to settings", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getData().toString());
    }

    @Test
    public void settingsPermissionRationaleShowsFirstAndOkAsksAgain() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsFragment settings = openSettings(activity);
        // With a rationale due, the row shows the explanation dialog instead of asking the system
        // directly.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);

        settings.binding.permissionRow.performClick();
        assertEquals(null, shadowOf(activity).getLastRequestedPermission());
        AlertDialog dialog = latestDialog();
        assertEquals("Permission needed", text(dialog, androidx.appcompat.R.id.alertTitle));
        assertEquals(activity.getString(R.string.rationale_message), text(dialog, android.R.id.message));
        assertEquals("OK", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());

        // Pressing OK issues the system request, which answer then grants; the idle runs the
        // click's posted work first.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        answer(activity, PackageManager.PERMISSION_GRANTED);
        assertTrue(settings.binding.permissionSwitch.isChecked());
    }

    @Test
    public void permissionSheetSendsToAllFilesAccessAndProceedsOnceGranted() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        AppOpsManager appOps = (AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE);
        int uid = activity.getApplicationInfo().uid;
        // MODE_ERRORED makes all-files access read as not allowed, which is what sends the sheet
        // to the settings screen.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, activity.getPackageName(), AppOpsManager.MODE_ERRORED);
        // A one-element array is used because the lambda may only capture effectively final
        // locals; it records whether the sheet ran its continuation.
        boolean[] proceeded = {false};
        PermissionRequestSheet sheet = PermissionRequestSheet.getInstance();
        // The continuation is a Kotlin function returning Unit, so the Java lambda must return
        // Unit.INSTANCE.
        sheet.show(activity.getSupportFragmentManager(), "Allow access to unhide", () -> {
            proceeded[0] = true;
            return kotlin.Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Allow access to unhide", sheet.binding.tvDesc.getText().toString());

        sheet.binding.btnAgree.performClick();
        assertTrue(PermissionState.openedSettings);
        // The settings screen is started for a result, so it is read from the for-result queue
        // rather than with getNextStartedActivity.
        Intent intent = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION", intent.getAction());
        assertEquals("package:" + activity.getPackageName(), intent.getData().toString());
        // The continuation waits until access is actually allowed.
        assertFalse(proceeded[0]);

        // The user allows all-files access in the settings screen and comes back.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE, uid, activity.getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Pausing and then resuming simulates the return from the settings screen; after the
        // resume the sheet sees the app-op allowed, runs the continuation and is removed.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(proceeded[0]);
        assertFalse(sheet.isAdded());
    }
}
