/*
 * Routes one click to one of five screen actions, chosen by kind, with target cast to the type
 * that kind expects: 0 a CalculatorActivity (minus key), 1 an AudioPlayerSheet (pass its file on),
 * 2 a PremiumFeatureSheet (show the offer and close), 3 a SettingsFragment (open change password),
 * and any other value a NotesFragment (open add note). A kind paired with the wrong target type
 * throws ClassCastException on click.
 */
package app.ui.listeners;

import android.os.Bundle;
import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;
import com.solvobex.calculator.photo.vault.ui.fragments.notes.NotesFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import app.dialogs.AudioPlayerSheet;
import app.dialogs.AudioFileListener;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;
import model.AudioFile;
import app.notes.ui.ActionNotesFragmentToAddNoteFragment;
import app.offers.PremiumOffer;
import premium.PremiumManager;
import app.ui.sheets.PremiumFeatureSheet;

public final class MinusClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public MinusClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                CalculatorActivity activity = (CalculatorActivity) target;
                activity.getCalculator().handleOperation("minus");
                // Haptics follow the activity's setting and come after the operation is handled.
                if (activity.hapticFeedbackEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }

                return;
            }

            case 1: {
                AudioPlayerSheet audioSheet = (AudioPlayerSheet) target;
                AudioFileListener listener = audioSheet.audioFileListener;
                // Without a listener the tap is ignored. With one, audioFile is passed as it
                // stands, with no null check here.
                if (listener != null) {
                    AudioFile file = audioSheet.audioFile;
                    listener.onAudioFileSelected(file);
                }

                return;
            }

            case 2: {
                PremiumFeatureSheet sheet = (PremiumFeatureSheet) target;
                // requireActivity throws if the sheet is not attached to an activity, so this runs
                // before dismiss().
                FragmentActivity activity = sheet.requireActivity();
                PremiumManager.Companion.getInstance();
                // The offer is shown first and the sheet is dismissed afterwards.
                PremiumOffer.INSTANCE.show(activity, "bottomsheet", -1);
                sheet.dismiss();
                return;
            }

            case 3: {
                SettingsFragment fragment = (SettingsFragment) target;
                Bundle bundle = new Bundle();
                // An empty Bundle and null navigation options are passed.
                NavHostFragment.findNavController(fragment).navigate(R.id.action_settingsFragment_to_changePasswordFragment, bundle, null);
                Log.i("LOCAL_LOGGER", "log: Settings_change_password");
                // The same event name goes to both Logcat and Firebase.
                FirebaseAnalytics.getInstance(App.getContext()).logEvent("Settings_change_password", null);
                return;
            }

            default: {
                NotesFragment fragment = (NotesFragment) target;
                // Both arguments are null.
                ActionNotesFragmentToAddNoteFragment action = new ActionNotesFragmentToAddNoteFragment(null, null);
                NavHostFragment.findNavController(fragment).navigate(action);
                // Logging runs only after navigate returns.
                Log.i("LOCAL_LOGGER", "log: Add_note_fab_clicked");
                FirebaseAnalytics.getInstance(App.getContext()).logEvent("Add_note_fab_clicked", null);
                return;
            }
        }
    }

}
