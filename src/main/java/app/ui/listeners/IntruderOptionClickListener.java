/*
 * Handles two kinds of click, chosen by the type passed at construction. Type 0 asks the intruder
 * activity's delete sheet for confirmation and hands it a delete action bound to that activity.
 * Any other type opens the security question screen from settings in change mode and records an
 * analytics event for it. The stored target is cast on each click, so it must match its type.
 */
package app.ui.listeners;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenIntruderActivity;
import com.solvobex.calculator.photo.vault.ui.activities.QuestionType;
import com.solvobex.calculator.photo.vault.ui.activities.SecurityQuestionActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import checks.ArgChecker;
import app.dialogs.DeleteConfirmationSheet;

/**
 * type 0 expects a FullScreenIntruderActivity as src and any other value a SettingsFragment.
 */
public final class IntruderOptionClickListener implements View.OnClickListener {
    public final int type;
    public final Object src;

    public IntruderOptionClickListener(Object target, int type) {
        this.type = type;
        src = target;
    }

    @Override
    public final void onClick(View view) {
        FullScreenIntruderActivity activity;
        switch (type) {
            case 0: {
                // Full screen intruder: confirm deleting the shown image
                activity = (FullScreenIntruderActivity) src;
                ArgChecker.checkNotNullParameter(activity, "this$0");
                DeleteConfirmationSheet confirmationSheet = activity.deleteSheet;
                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                ArgChecker.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                // The delete action reads the current index when it runs, not now. If the pager
                // moves before confirming, the image shown at confirmation is the one deleted.
                confirmationSheet.showWithCallback(supportFragmentManager, new IntruderDeleteAction(activity));
                break;
            }
            default: {
                // Settings: change the security question
                SettingsFragment settingsFragment = (SettingsFragment) src;
                ArgChecker.checkNotNullParameter(settingsFragment, "this$0");
                // requireActivity throws if the fragment is not attached to an activity at click
                // time.
                Intent i = new Intent(settingsFragment.requireActivity(), SecurityQuestionActivity.class);
                // This extra selects the flow the security question screen opens, here changing
                // the existing question.
                i.putExtra("question_type", QuestionType.CHANGE_QUESTION);
                settingsFragment.startActivity(i);
                // The same event name goes to the local log and to Firebase Analytics, with no
                // parameters.
                String event = "Settings_change_security_question";
                Log.i("LOCAL_LOGGER", "log: " + event);
                FirebaseAnalytics.getInstance(App.getContext()).logEvent(event, null);
                break;
            }
        }
    }
}
