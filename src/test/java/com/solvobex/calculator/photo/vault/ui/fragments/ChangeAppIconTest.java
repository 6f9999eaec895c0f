/*
 * Checks that changing the app icon is gated behind premium and that confirming a new icon
 * switches which launcher alias is enabled. The test opens settings in MainActivity and goes
 * through the premium offer while unpaid. It then turns the purchase on, picks the third icon in
 * the icon sheet's grid and confirms it through AppIconConfirmSheet. cell and tap read and click
 * grid items, and tearDown clears the purchase afterwards. Sheets are looked up by tag in the
 * settings fragment's parent manager, where they are shown.
 */
package com.solvobex.calculator.photo.vault.ui.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import java.time.Duration;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import app.ui.sheets.AppIconConfirmSheet;
import premium.PremiumManager;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class ChangeAppIconTest {
    /**
     * Prefix of the alias component names: each alias is this package plus a dot and one of ONE to
     * FOUR.
     */
    private static final String PACKAGE = "com.solvobex.calculator.photo.vault";

    /**
     * A RecyclerView creates view holders only once measured and laid out;
     * findViewHolderForAdapterPosition returns null for positions not laid out, and the chained
     * call then throws.
     */
    private static View cell(RecyclerView grid, int position, int id) {
        grid.measure(1000, 2000);
        grid.layout(0, 0, 1000, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    // Taps an icon; the sheet hears of it after a short delay.
    private static AppIconConfirmSheet tap(RecyclerView grid, int position, FragmentManager manager) {
        grid.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Advancing the clock by 400 ms runs the delayed notice to the sheet; the result is null
        // when no confirmation was asked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return (AppIconConfirmSheet) manager.findFragmentByTag("AppIconConfirmSheet");
    }

    @After
    public void tearDown() {
        // The purchase flag is set through a shared instance, and resetting it keeps later tests
        // from starting as premium.
        PremiumManager.getInstance().setActivePurchase(false);
    }

    @Test
    public void pickingAnIconAndConfirmingSwitchesTheLauncherAlias() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        main.navController.navigate(R.id.settingsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        NavHostFragment host = (NavHostFragment) main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The primary navigation fragment of the host's child manager is the settings destination.
        SettingsFragment settings = (SettingsFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
        FragmentManager manager = settings.getParentFragmentManager();
        // Another icon is a premium feature: unpaid, the row offers premium; later closes the offer.
        View row = settings.requireView().findViewById(R.id.row_change_icon);
        // Both buttons close the offer sheet; Later runs first and Go premium second, and the
        // screen Go premium starts is checked below.
        for (int button : new int[]{R.id.btn_later, R.id.btn_go_premium}) {
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            manager.findFragmentByTag("PremiumFeatureSheet").requireView().findViewById(button).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertNull(manager.findFragmentByTag("PremiumFeatureSheet"));
        }
        assertNull(manager.findFragmentByTag("ChangeAppIconSheet"));
        // Go premium opens the offer screen, which shows its text and closes with its own control.
        Intent offer = shadowOf(main).getNextStartedActivity();
        assertEquals("bottomsheet", offer.getStringExtra("source"));
        StartLikeProActivity offerScreen = Robolectric.buildActivity(StartLikeProActivity.class, offer).setup().get();
        assertEquals("Premium", ((TextView) offerScreen.findViewById(R.id.tv_title)).getText().toString());
        offerScreen.findViewById(R.id.btn_close).performClick();
        assertTrue(offerScreen.isFinishing());
        // Closing the offer screen leaves the purchase off.
        assertFalse(PremiumManager.getInstance().hasActivePurchase());
        // With the purchase on, the row opens the icon sheet instead of the offer.
        PremiumManager.getInstance().setActivePurchase(true);
        row.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(settings.iconSheet, manager.findFragmentByTag("ChangeAppIconSheet"));
        RecyclerView grid = settings.iconSheet.requireView().findViewById(R.id.recycler_view);
        assertEquals(4, grid.getAdapter().getItemCount());
        // Position 0, the icon in use, shows the check mark, while position 2 does not.
        assertEquals(View.VISIBLE, cell(grid, 0, R.id.iv_check).getVisibility());
        assertEquals(View.GONE, cell(grid, 2, R.id.iv_check).getVisibility());

        // The icon in use asks nothing; another one asks, and closing the question changes nothing.
        assertNull(tap(grid, 0, manager));
        AppIconConfirmSheet confirm = tap(grid, 2, manager);
        // Grid position 2 maps to ic_icon_3.
        assertEquals(R.drawable.ic_icon_3, confirm.iconId);
        confirm.requireView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(confirm.isAdded());
        // Closing the question leaves the stored icon at ic_icon_1.
        assertEquals(R.drawable.ic_icon_1, AppSettings.prefs.getIconId());

        // The sheet's own button asks about the icon picked; confirming switches the alias.
        settings.iconSheet.requireView().findViewById(R.id.btn_set).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        confirm = (AppIconConfirmSheet) manager.findFragmentByTag("AppIconConfirmSheet");
        confirm.requireView().findViewById(R.id.btn_set).performClick();
        assertEquals(R.drawable.ic_icon_3, AppSettings.prefs.getIconId());
        PackageManager packages = main.getPackageManager();
        String[] aliases = {"ONE", "TWO", "THREE", "FOUR"};
        for (String alias : aliases) {
            // Only THREE, the alias for ic_icon_3, is enabled and the other three are disabled;
            // the alias name serves as the assertion message.
            int state = alias.equals("THREE") ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED : PackageManager.COMPONENT_ENABLED_STATE_DISABLED;
            assertEquals(alias, state, packages.getComponentEnabledSetting(new ComponentName(PACKAGE, PACKAGE + "." + alias)));
        }

        // Rotated while it is open, the question comes back about the same icon.
        NavHostFragment restored = (NavHostFragment) controller.recreate().get().getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The recreated activity has new fragment instances, so the sheet is found through the
        // restored host rather than the old manager.
        assertEquals(R.drawable.ic_icon_3, ((AppIconConfirmSheet) restored.getChildFragmentManager().findFragmentByTag("AppIconConfirmSheet")).iconId);
    }
}
