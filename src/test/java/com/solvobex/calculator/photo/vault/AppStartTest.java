/*
 * Checks what starting the Application leaves behind; Robolectric creates the App named in the
 * manifest and runs its onCreate before each test. The first test reads the shared preferences,
 * the premium manager singleton and its configuration values, and the Room database. It then calls
 * onCreate again to show that the premium manager is built only once. The second test calls
 * onCreate with and without the dark-mode preference and reads the default night mode each call
 * leaves.
 */
package com.solvobex.calculator.photo.vault;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import androidx.appcompat.app.AppCompatDelegate;

import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;

import config.AppConfiguration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import premium.PremiumManager;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartConfiguresPremiumOnceAndUnpaid() {
        App app = (App) RuntimeEnvironment.getApplication();
        assertSame(app.getApplicationContext(), App.getContext());
        // commit() writes synchronously, so the read below sees the value. A file named after the
        // package plus _preferences, opened with mode 0, is the default preferences file, so a
        // match shows App.getPreferences() returns that file.
        App.getPreferences().edit().putString("probe", "kept").commit();
        assertEquals("kept", app.getSharedPreferences(app.getPackageName() + "_preferences", 0).getString("probe", null));

        PremiumManager manager = PremiumManager.companion.getInstance();
        assertTrue(manager.initialized);
        assertFalse(manager.configuration.isDebugMode());
        assertTrue(manager.billing.skuDetails.isEmpty());
        assertEquals("calcphotovault_premium_v1_100_trial_7d_yearly", manager.configuration.configuration.b.get(AppConfiguration.MAIN_SKU.key));
        assertEquals("STARS", manager.configuration.configuration.b.get(AppConfiguration.RATE_DIALOG_TYPE.key));
        assertEquals("support@vault.example", manager.configuration.configuration.b.get(AppConfiguration.SUPPORT_EMAIL.key));
        assertEquals("SESSION", manager.configuration.configuration.b.get(AppConfiguration.LONG_CAPPING_TYPE.key));

        assertTrue(AppRoomDatabase.Companion.getInstance(app).getOpenHelper().getWritableDatabase().isOpen());

        app.onCreate();
        assertSame(manager, PremiumManager.companion.getInstance());
    }

    @Test
    public void darkModeFollowsThePreference() {
        App app = (App) RuntimeEnvironment.getApplication();
        // Setting MODE_NIGHT_NO first lets the assertion show that onCreate leaves it in place
        // while pref_is_dark_mode is unset.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());

        App.getPreferences().edit().putBoolean("pref_is_dark_mode", true).commit();
        app.onCreate();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
    }
}
