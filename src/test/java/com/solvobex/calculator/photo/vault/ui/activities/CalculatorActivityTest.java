package com.solvobex.calculator.photo.vault.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.widget.TextView;

import com.solvobex.calculator.photo.vault.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CalculatorActivityTest {

    @Test
    public void theStartOpensTheCalculatorAskingForANewPasscode() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        assertEquals(CalculatorActivity.class.getName(), info.activityInfo.name);

        CalculatorActivity activity = Robolectric.buildActivity(CalculatorActivity.class, launcher).setup().get();
        TextView indicator = activity.findViewById(R.id.tv_indicator);
        assertEquals(View.VISIBLE, indicator.getVisibility());
        assertEquals(activity.getString(R.string.enter_new_password), indicator.getText().toString());
        assertEquals(CalculatorActivity.NEW_PASSWORD, activity.passwordMode);
        assertEquals("=", ((TextView) activity.findViewById(R.id.btn_equals)).getText().toString());
    }
}
