package app.ui.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;
import com.solvobex.calculator.photo.vault.ui.fragments.notes.NotesFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialogs.AppSettings;
import app.dialogs.AudioFileListener;
import app.ktx.AndroidExtensions;
import app.media.AudioFile;
import app.notes.ui.ActionNotesFragmentToAddNoteFragment;
import app.offers.PremiumOffer;
import app.premium.AdManager;
import app.ui.sheets.PremiumFeatureSheet;

public final class ActionClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ActionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CalculatorActivity activity = (CalculatorActivity) target;
                activity.getCalculator().handleOperation("minus");
                if (activity.hapticFeedbackEnabled) {
                    view.performHapticFeedback(1);
                }

                return;
            }

            case 1: {
                AppSettings settings = (AppSettings) target;
                AudioFileListener listener = settings.audioFileListener;
                if (listener != null) {
                    AudioFile file = settings.audioFile;
                    listener.onAudioFileSelected(file);
                }

                return;
            }

            case 2: {
                PremiumFeatureSheet sheet = (PremiumFeatureSheet) target;
                androidx.fragment.app.r_2 activity = sheet.A0();
                AdManager.Companion.getInstance();
                PremiumOffer.INSTANCE.show(activity, "bottomsheet", -1);
                sheet.K0();
                return;
            }

            case 3: {
                SettingsFragment fragment = (SettingsFragment) target;
                Bundle bundle = new Bundle();
                AndroidExtensions.findNavController(fragment).l(R.id.action_settingsFragment_to_changePasswordFragment, bundle, null);
                Log.i("LOCAL_LOGGER", "log: Settings_change_password");
                FirebaseAnalytics.getInstance(App.getContext()).logEvent("Settings_change_password", null);
                return;
            }

            default: {
                NotesFragment fragment = (NotesFragment) target;
                ActionNotesFragmentToAddNoteFragment action = new ActionNotesFragmentToAddNoteFragment(null, null);
                AndroidExtensions.findNavController(fragment).n(action);
                Log.i("LOCAL_LOGGER", "log: Add_note_fab_clicked");
                FirebaseAnalytics.getInstance(App.getContext()).logEvent("Add_note_fab_clicked", null);
                return;
            }
        }
    }

}
