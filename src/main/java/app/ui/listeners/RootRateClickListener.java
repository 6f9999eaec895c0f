/*
 * Kind 0 sends the root operation to the calculator, with haptic feedback if enabled. Any other
 * kind handles the positive choice in a rate dialog. That branch launches the rate flow on the
 * hosting activity's lifecycle scope, stores the positive intent in shared preferences, marks the
 * rate tracker as rated, and closes the dialog.
 */
package app.ui.listeners;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.zipoapps.premiumhelper.ui.rate.RateBarDialog;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import premium.PremiumManager;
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
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }

                return;
            }

            default: {
                RateBarDialog dialog = (RateBarDialog) target;
                FragmentActivity activity = dialog.requireActivity();
                Bundle arguments = dialog.getArguments();
                // A missing arguments bundle and a missing key both default to false.
                boolean rateSource = arguments != null ? arguments.getBoolean("rate_source", false) : false;
                // Launching on the activity's scope instead of the dialog's lets the flow keep
                // running after the dialog is dismissed a few lines below.
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RateFlowTask(rateSource, activity, null));
                PremiumManager.Companion companion = PremiumManager.companion;
                SharedPreferences.Editor editor = companion.getInstance().preferences.sharedPreferences.edit();
                editor.putString("rate_intent", "positive");
                // apply writes in the background, so the click does not block on disk.
                editor.apply();
                dialog.V0("rate", 5);
                companion.getInstance().rateTracker.markRated();
                dialog.s0 = true;
                // Allowing state loss lets the dismissal go through even after the activity has
                // saved its instance state.
                dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }

}
