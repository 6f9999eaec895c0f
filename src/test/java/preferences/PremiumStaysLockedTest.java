/*
 * Exercises premium gating in the UI. The relaunch offer activity shows its title and finishes
 * from its close button without granting a purchase. A premium preference row shows its lock icon
 * until the process-wide PremiumManager instance reports an active purchase. Because that instance
 * is shared, the second test clears the purchase flag at its end.
 */
package preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.preference.PreferenceViewHolder;

import com.solvobex.calculator.photo.vault.R;
import com.zipoapps.premiumhelper.ui.relaunch.RelaunchPremiumActivity;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import premium.PremiumManager;

@RunWith(RobolectricTestRunner.class)
public class PremiumStaysLockedTest {

    @Test
    public void relaunchOfferShowsItsTextAndClosesWithItsOwnControl() {
        // setup drives the activity through create, start and resume, so its views can be found.
        RelaunchPremiumActivity relaunch = Robolectric.buildActivity(RelaunchPremiumActivity.class).setup().get();
        assertEquals("Premium", ((TextView) relaunch.findViewById(R.id.tv_title)).getText().toString());
        relaunch.findViewById(R.id.btn_close).performClick();
        assertTrue(relaunch.isFinishing());
        // Closing the offer must leave the shared manager without a purchase.
        assertFalse(PremiumManager.companion.getInstance().hasActivePurchase());
    }

    @Test
    public void premiumRowShowsLockedWhileUnpaid() {
        // Wrapping the application in an AppCompat theme lets the inflated layouts resolve theme
        // attributes.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat);
        PremiumPreference preference = new PremiumPreference(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.premium_values, "1, 2,3").build());
        assertEquals(Arrays.asList(1, 2, 3), preference.values);

        View row = LayoutInflater.from(context).inflate(preference.getLayoutResource(), null);
        // Puts the widget layout into the row's widget_frame, so premium_lock exists when the row
        // is bound.
        LayoutInflater.from(context).inflate(preference.getWidgetLayoutResource(), (ViewGroup) row.findViewById(android.R.id.widget_frame));
        // createInstanceForTests wraps the inflated row so onBindViewHolder can be called
        // directly.
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.premium_lock).getVisibility());

        PremiumManager manager = PremiumManager.companion.getInstance();
        manager.setActivePurchase(true);
        // Binding the same row again after the flag changes shows that lock visibility is
        // recomputed on every bind.
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
        assertEquals(View.GONE, row.findViewById(R.id.premium_lock).getVisibility());
        // Reset so the singleton's purchase state does not leak into other tests.
        manager.setActivePurchase(false);
    }
}
