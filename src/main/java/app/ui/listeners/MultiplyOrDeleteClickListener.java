/*
 * Handles four kinds of click, picked by the type given at construction: the calculator's multiply
 * key, sharing the audio sheet's file, opening a premium offer from settings, and deleting the
 * selected notes after confirmation. Each branch casts the stored target to the class its type
 * expects. The notes branch puts a fresh delete action into the fragment's confirmation sheet just
 * before showing it, so confirming runs the action built on the latest tap.
 */
package app.ui.listeners;

import android.util.Log;
import android.view.HapticFeedbackConstants;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import com.solvobex.calculator.photo.vault.ui.activities.CalculatorActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.SettingsFragment;
import com.solvobex.calculator.photo.vault.ui.fragments.notes.NotesFragment;

import java.util.Collection;

import checks.ArgChecker;
import app.dialogs.AudioPlayerSheet;
import dialogs.AudioFileCallback;
import app.dialogs.DeleteConfirmationSheet;
import model.AudioFile;
import app.offers.PremiumOffer;
import app.notes.ui.DeleteSelectedNotesAction;
import premium.PremiumManager;

/**
 * type 0 expects a CalculatorActivity as src, 1 an AudioPlayerSheet, 2 a SettingsFragment, and any
 * other value a NotesFragment.
 */
public final class MultiplyOrDeleteClickListener implements View.OnClickListener {
    public final int type;
    public final Object src;

    public MultiplyOrDeleteClickListener(Object target, int type) {
        this.type = type;
        src = target;
    }

    @Override
    public final void onClick(View view) {
        // Matching is by value, so default catches every type above 2 and any negative type.
        switch (type) {

            case 0: {
                // Calculator: multiply
                CalculatorActivity calculatorActivity = (CalculatorActivity) src;
                ArgChecker.checkNotNullParameter(calculatorActivity, "this$0");
                // The operation is applied before feedback is considered, so multiply takes effect
                // whether feedback is on or off.
                calculatorActivity.getCalculator().handleOperation("multiply");
                ArgChecker.checkNotNullExpressionValue(view, "it");
                if (calculatorActivity.hapticFeedbackEnabled) {
                    view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY);
                }
                break;
            }
            case 1: {
                // Audio file sheet: share
                AudioPlayerSheet audioSheet = (AudioPlayerSheet) src;
                ArgChecker.checkNotNullParameter(audioSheet, "this$0");
                AudioFileCallback callback = audioSheet.callback;
                // With no callback the share tap does nothing, and audio must be non-null only
                // when a callback will receive it.
                if (callback != null) {
                    AudioFile audio = audioSheet.audio;
                    ArgChecker.checkNotNull(audio);
                    callback.onShare(audio);
                }
                break;
            }
            case 2: {
                Fragment fragment = (SettingsFragment) src;
                ArgChecker.checkNotNullParameter(fragment, "this$0");
                // requireActivity throws if the fragment is detached at click time.
                FragmentActivity activity = fragment.requireActivity();
                String fragName = "settings";
                int reqCode = -1;

                PremiumManager.Companion.getInstance();
                // "settings" and -1 are passed to PremiumOffer.show as the source name and request
                // code.
                PremiumOffer.INSTANCE.show(activity, fragName, reqCode);
                break;
            }
            default: {
                // Notes: delete the selected notes after confirmation
                NotesFragment notesFragment = (NotesFragment) src;
                ArgChecker.checkNotNullParameter(notesFragment, "this$0");
                // The selection is read from the fragment's view model at tap time.
                Collection selectedNotes = notesFragment.getViewModel().selectedNotes;

                // A null or empty selection only logs an error, and no sheet is shown.
                if (selectedNotes == null || selectedNotes.isEmpty()) {
                    Log.e("NotesFragment", "initActions: delete tapped but no note was selected");

                } else {
                    // onDelete is replaced on every tap, even while the sheet is already showing,
                    // so the latest action is the one run on confirm.
                    notesFragment.deleteSheet.onDelete = new DeleteSelectedNotesAction(notesFragment);
                    DeleteConfirmationSheet deleteSheet = notesFragment.deleteSheet;

                    FragmentManager manager = notesFragment.getParentFragmentManager();

                    // Showing a fragment that is already added throws, so a second tap leaves the
                    // open sheet as it is.
                    if (!deleteSheet.isAdded()) {
                        deleteSheet.show(manager, "DeleteConfirmationDialog");
                    }
                }
                break;
            }
        }
    }
}
