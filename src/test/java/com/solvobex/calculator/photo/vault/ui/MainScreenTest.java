/*
 * Tests MainActivity's main screen and settings under Robolectric, each test on a freshly launched
 * activity. The category grid is checked for its seven cards, the hidden-item counts taken from
 * the Room tables and the taps and long presses on cards. Drawer navigation and toolbar titles
 * come next, then settings rows that flip switches, start other activities or show sheets. The
 * last tests cover the device-admin result, the password change screen and the unhide-location
 * sheet. openSettings and settings reach the settings screen through the nav host; results are
 * read from views and from App.getPreferences, AppSettings.prefs and PasswordStore.
 */
package com.solvobex.calculator.photo.vault.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.admin.DevicePolicyManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.db.note.NoteEntity;
import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.solvobex.calculator.photo.vault.ui.activities.QuestionType;
import com.solvobex.calculator.photo.vault.ui.activities.SecurityQuestionActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.document.DocumentEntity;
import app.imagedb.ImageDao;
import app.imagedb.ImageEntity;

import app.storage.PasswordStore;
import app.ui.sheets.LocationChoiceSheet;
import prefs.UnhideLocation;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {

    /**
     * setup() runs the lifecycle up to resumed and visible, so bindings, the nav controller and
     * the first destination exist.
     */
    private static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Returns the toolbar's first ImageButton child, which these tests use as its navigation icon;
     * the toolbar's other children are skipped, and if none qualifies an AssertionError is thrown.
     */
    private static View navigationButton(MainActivity activity) {
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            if (activity.binding.toolbar.getChildAt(i) instanceof android.widget.ImageButton) {
                return activity.binding.toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation button");
    }

    private static SettingsFragment settings(MainActivity activity) {
        // The support manager's primary navigation fragment is the nav host, and its child
        // manager's primary fragment is the current destination; the cast fails unless settings is
        // showing.
        return (SettingsFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void openSettings(MainActivity activity) {
        navigationButton(activity).performClick();
        // The settings item is triggered on the navigation view's menu directly, so the drawer
        // need not finish sliding; the idle then runs the navigation.
        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.settingsFragment, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "h2000dp")
    public void mainScreenListsTheCategoriesWithHiddenCountsAndOpensThem() throws Exception {
        MainActivity activity = launch();
        RecyclerView grid = activity.findViewById(R.id.rv_main);
        assertEquals(7, grid.getAdapter().getItemCount());
        ImageDao images = AppRoomDatabase.Companion.getInstance(activity).getImageDao();
        // Room rejects queries on the main thread by default, so the inserts run on another
        // thread; get waits up to 10 seconds and rethrows any insert failure.
        Executors.newSingleThreadExecutor().submit(() -> {
            // Two image rows make the Photos card's expected count 2.
            images.insert(new ImageEntity(1, "a.jpg", "Camera", 10, "/vault/a.jpg", "/dcim/a.jpg", "DCIM", false));
            images.insert(new ImageEntity(2, "b.jpg", "Camera", 20, "/vault/b.jpg", "/dcim/b.jpg", "DCIM", false));
            AppRoomDatabase database = AppRoomDatabase.Companion.getInstance(activity);
            database.getDocumentDao().insert(new DocumentEntity(0, "a.pdf", "Download", 10, "/vault/a.pdf", "/download/a.pdf", "Download", false));
            database.getNoteDao().insert(new NoteEntity(0, "one", "first", 1));
            database.getNoteDao().insert(new NoteEntity(0, "two", "second", 2));
            database.getContactDao().insert(new ContactEntity(0, "Ann", "123", 1));
            database.getIntruderDao().insert(new IntruderEntity(0, "intruder_1.jpg", 1, "/vault/intruder_1.jpg", false));
        }).get(10, TimeUnit.SECONDS);
        TextView photosCount = null;
        // The count updates asynchronously, so up to 300 rounds of idling the looper and sleeping
        // 10 ms (about 3 seconds) wait for it to read 2; the loop stops early once it does.
        for (int tries = 0; tries < 300; tries++) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            photosCount = grid.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_count);
            if ("2".contentEquals(photosCount.getText())) {
                break;
            }
            Thread.sleep(10);
        }
        View photos = grid.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Photos", ((TextView) photos.findViewById(R.id.tv_title)).getText().toString());
        // If the loop ran out, this reports the last count seen.
        assertEquals("2", photosCount.getText().toString());
        // The photo count is also stored in preferences under photos_hidden.
        assertEquals(2, App.getPreferences().getInt("photos_hidden", 0));
        // Files, notes, contacts and intruder cards count their tables too.
        String[] counts = {"1", "2", "1", "1"};
        // Positions 3 to 6 expect 1 document, 2 notes, 1 contact and 1 intruder; positions 1 and 2
        // are not checked here.
        for (int position = 3; position < 7; position++) {
            assertEquals(counts[position - 3], ((TextView) grid.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_count)).getText().toString());
        }

        // A long press on the intruder card explains it; on another card it is not taken.
        assertFalse(photos.findViewById(R.id.cv_main_root).performLongClick());
        // performLongClick returns whether a listener consumed the press, which tells the intruder
        // card apart from the Photos card.
        assertTrue(grid.findViewHolderForAdapterPosition(6).itemView.findViewById(R.id.cv_main_root).performLongClick());
        assertEquals(activity.getString(R.string.intruder_long_press_hint), ShadowToast.getTextOfLatestToast());

        // Position 4 is the notes card, so its click navigates to the notes destination.
        grid.findViewHolderForAdapterPosition(4).itemView.findViewById(R.id.cv_main_root).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.notesFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void drawerOpensSettingsAndScreensSetTheToolbarTitle() {
        MainActivity activity = launch();
        // On the main screen the toolbar title is the app name.
        assertEquals(activity.getString(R.string.app_name), activity.binding.toolbar.getTitle().toString());
        navigationButton(activity).performClick();
        // The drawer slides while drawn; Robolectric does not draw, so the test runs the slide.
        for (int i = 0; i < 20; i++) {
            // Twenty steps of 50 ms give one second of looper time, with computeScroll advancing
            // the drawer each step.
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            activity.binding.mainDrawer.computeScroll();
        }
        assertTrue(activity.binding.mainDrawer.isDrawerOpen(GravityCompat.START));

        activity.binding.navigationView.getMenu().performIdentifierAction(R.id.settingsFragment, 0);
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.settingsFragment, activity.navController.getCurrentDestination().getId());
        // Each destination sets the toolbar title; settings shows Settings.
        assertEquals("Settings", activity.binding.toolbar.getTitle().toString());

        // Off the main screen the toolbar icon goes back.
        navigationButton(activity).performClick();
        // The same icon that opened the drawer now navigates up, back to the main destination.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void settingsSwitchesStoreTheirPreferences() {
        MainActivity activity = launch();
        openSettings(activity);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        // The haptic switch starts off.
        assertFalse(settings.binding.hapticSwitch.isChecked());
        // The calculator keys follow the switch's default: no vibration until it is turned on.
        assertFalse(Robolectric.buildActivity(CalculatorActivity.class).setup().get().hapticFeedbackEnabled);
        // A row tap flips its switch (MenuActionClickListener kind 1, BackOrToggleClickListener kind 2).
        settings.binding.hapticRow.performClick();
        // The default passed to getBoolean is false, so true proves the row tap wrote the
        // preference.
        assertTrue(App.getPreferences().getBoolean(SettingsFragment.PREF_HAPTIC_FEEDBACK, false));
        // The calculator reads the same preference for its keys.
        assertTrue(Robolectric.buildActivity(CalculatorActivity.class).setup().get().hapticFeedbackEnabled);

        // Tapping the intruder selfie row flips its switch (EqualClickListener kind 2).
        settings.binding.intruderSelfieRow.performClick();
        // Here the default is true, so reading false proves the tap stored false.
        assertFalse(App.getPreferences().getBoolean(SettingsFragment.PREF_INTRUDER_SELFIE, true));

        settings.binding.darkModeRow.performClick();
        // Dark mode is stored under the literal key pref_is_dark_mode and applied as the app-wide
        // default night mode.
        assertTrue(App.getPreferences().getBoolean("pref_is_dark_mode", false));
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // Tapping the switch itself toggles back to light mode.
        settings.binding.darkModeSwitch.performClick();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // Uninstall protection starts off.
        assertFalse(settings.binding.uninstallProtectionSwitch.isChecked());
    }

    @Test
    public void uninstallProtectionAsksForDeviceAdminAndFollowsTheResult() {
        MainActivity activity = launch();
        openSettings(activity);
        SettingsFragment settings = (SettingsFragment) activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment();
        settings.binding.uninstallProtectionRow.performClick();
        // The row starts the device-admin request for a result, whose intent is captured so a
        // result can be delivered to it.
        android.content.Intent request = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(DevicePolicyManager.ACTION_ADD_DEVICE_ADMIN, request.getAction());

        // Refused: the switch stays off and a toast says so.
        Shadows.shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_CANCELED, null);
        // A cancelled result keeps the switch off.
        assertFalse(settings.binding.uninstallProtectionSwitch.isChecked());
        assertEquals(activity.getString(R.string.uninstall_protection_failed), ShadowToast.getTextOfLatestToast());

        settings.binding.uninstallProtectionSwitch.performClick();
        request = Shadows.shadowOf(activity).getNextStartedActivityForResult().intent;
        // The admin component comes from the request's extra, so the same component is the one
        // marked active.
        ComponentName admin = request.getParcelableExtra(DevicePolicyManager.EXTRA_DEVICE_ADMIN);
        // The shadow policy manager is told this admin is active before RESULT_OK arrives, so the
        // switch reflects both the result and the policy manager's state.
        Shadows.shadowOf((DevicePolicyManager) activity.getSystemService(Context.DEVICE_POLICY_SERVICE)).setActiveAdmin(admin);
        Shadows.shadowOf(activity).receiveResult(request, android.app.Activity.RESULT_OK, null);
        assertTrue(settings.binding.uninstallProtectionSwitch.isChecked());
    }

    @Test
    public void forgotPasswordPremiumAndRateRowsOpenTheirScreens() {
        MainActivity activity = launch();
        openSettings(activity);
        SettingsFragment settings = settings(activity);
        settings.binding.forgotPasswordRow.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The reset sheet's key view must show exactly this literal.
        assertEquals("1122334", ((android.widget.TextView) settings.forgotPasswordSheet.requireView().findViewById(R.id.tv_reset_password_key)).getText().toString());
        settings.forgotPasswordSheet.dismiss();

        settings.binding.premiumRow.performClick();
        // Premium starts an activity tagged with source settings.
        assertEquals("settings", Shadows.shadowOf(activity).getNextStartedActivity().getStringExtra("source"));

        settings.binding.rateRow.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // The rate row shows the rating dialog, found under the tag RateBarDialog.
        assertTrue(settings.getParentFragmentManager().findFragmentByTag("RateBarDialog") instanceof com.zipoapps.premiumhelper.ui.rate.RateBarDialog);

        settings.binding.securityQuestionRow.performClick();
        android.content.Intent question = Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(SecurityQuestionActivity.class.getName(), question.getComponent().getClassName());
        // The security question screen opens in the mode for changing the question.
        assertEquals(QuestionType.CHANGE_QUESTION, question.getSerializableExtra("question_type"));

        settings.binding.saveLocationRow.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Save location shows the settings fragment's saveLocationSheet.
        assertTrue(settings.saveLocationSheet.isAdded());
    }

    @Test
    public void changePasswordStoresTheNewCodeAndGoesBack() {
        MainActivity activity = launch();
        openSettings(activity);
        settings(activity).binding.changePasswordRow.performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getSupportFragmentManager().getPrimaryNavigationFragment().getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // The change password destination sets its own toolbar title.
        assertEquals("Change password", activity.binding.toolbar.getTitle().toString());
        ((android.widget.EditText) screen.findViewById(R.id.et_new_password)).setText("4821");
        ((android.widget.EditText) screen.findViewById(R.id.et_confirm_password)).setText("4812");
        // The entries 4821 and 4812 differ, so saving stores nothing and getPassword still returns
        // -1.
        screen.findViewById(R.id.btn_save).performClick();
        assertEquals(-1, new PasswordStore(App.getPreferences()).getPassword());

        ((android.widget.EditText) screen.findViewById(R.id.et_confirm_password)).setText("4821");
        // With matching entries the code is stored as the number 4821 and the screen returns to
        // settings.
        screen.findViewById(R.id.btn_save).performClick();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(4821, new PasswordStore(App.getPreferences()).getPassword());
        assertEquals(R.id.settingsFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void unhideLocationSheetStoresTheChoiceAndCloses() {
        MainActivity activity = launch();
        FragmentManager manager = activity.getSupportFragmentManager();
        // The sheet is shown directly from a new instance under its tag, without going through
        // settings.
        LocationChoiceSheet sheet = new LocationChoiceSheet();
        sheet.show(manager, "SaveLocationConfirmationSheet");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        View root = sheet.requireView();
        // Ask every time is the checked option when the sheet opens here.
        assertTrue(((android.widget.RadioButton) root.findViewById(R.id.rb_ask)).isChecked());

        root.findViewById(R.id.rb_root).performClick();
        // The choice is stored as soon as the option is tapped, before the sheet closes.
        assertEquals(UnhideLocation.NO, AppSettings.prefs.getUnhideLocation());
        // After 300 ms of looper time the sheet has closed itself.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(sheet.isAdded());
    }
}
