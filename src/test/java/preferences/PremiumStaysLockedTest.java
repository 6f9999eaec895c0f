package preferences;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.preference.PreferenceViewHolder;

import com.solvobex.calculator.photo.vault.R;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import app.ui.sheets.PremiumFeatureSheet;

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
    public void premiumFeatureSheetOpensThePremiumOffer() {
        assertFalse(PremiumManager.companion.getInstance().hasActivePurchase());
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        PremiumFeatureSheet sheet = new PremiumFeatureSheet();
        sheet.show(activity.getSupportFragmentManager(), "premium");
        shadowOf(Looper.getMainLooper()).idle();

        sheet.requireView().findViewById(R.id.btn_go_premium).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent offer = shadowOf(activity).getNextStartedActivity();
        assertEquals(StartLikeProActivity.class.getName(), offer.getComponent().getClassName());
        assertEquals("bottomsheet", offer.getStringExtra("source"));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag("premium"));
        Robolectric.buildActivity(StartLikeProActivity.class, offer).setup();
    }

    @Test
    public void premiumRowShowsLockedWhileUnpaid() {
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(), androidx.appcompat.R.style.Theme_AppCompat);
        PremiumPreference preference = new PremiumPreference(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.premium_values, "1, 2,3").build());
        assertEquals(Arrays.asList(1, 2, 3), preference.values);

        View row = LayoutInflater.from(context).inflate(preference.getLayoutResource(), null);
        LayoutInflater.from(context).inflate(preference.getWidgetLayoutResource(), (ViewGroup) row.findViewById(android.R.id.widget_frame));
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
        assertEquals(View.VISIBLE, row.findViewById(R.id.premium_lock).getVisibility());

        PremiumManager manager = PremiumManager.companion.getInstance();
        manager.setActivePurchase(true);
        preference.onBindViewHolder(PreferenceViewHolder.createInstanceForTests(row));
        assertEquals(View.GONE, row.findViewById(R.id.premium_lock).getVisibility());
        manager.setActivePurchase(false);
    }
}
