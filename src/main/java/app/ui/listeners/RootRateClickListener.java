package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import app.coroutines.CoroutineLauncher;
import app.ktx.AndroidExtensions;
import app.premium.AdManager;
import app.review.RateFlowTask;

public final class RootRateClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RootRateClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CalculatorActivity activity = (CalculatorActivity) target;
                activity.getCalculator().handleOperation("root");
                if (activity.hapticFeedbackEnabled) {
                    view.performHapticFeedback(1);
                }

                return;
            }

            default: {
                RateBarDialog dialog = (RateBarDialog) target;
                androidx.fragment.app.r_2 activity = dialog.A0();
                Bundle arguments = dialog.h;
                boolean rateSource = arguments != null ? arguments.getBoolean("rate_source", false) : false;
                CoroutineLauncher.launch(AndroidExtensions.getLifecycleScope(activity), null, null, new RateFlowTask(rateSource, activity, null), 3, null);
                AdManager.Companion companion = AdManager.Companion;
                SharedPreferences.Editor editor = companion.getInstance().preferences.sharedPreferences.edit();
                editor.putString("rate_intent", "positive");
                editor.apply();
                dialog.V0("rate", 5);
                companion.getInstance().rateTracker.markRated();
                dialog.s0 = true;
                dialog.L0();
                return;
            }
        }
    }

}
