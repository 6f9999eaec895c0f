/*
 * Kind 0 submits a security question answer and any other kind saves a note; in both branches,
 * target is a view binding and extra is the screen that owns it. The answer branch rejects blank
 * input, then acts on the activity's question type. A new question stores the question and the
 * pending password and opens the main screen, a reset compares the answer with the stored one
 * before showing the reset sheet, and a change saves and closes. The note branch requires a
 * non-empty title and content, then updates or inserts on the IO dispatcher and navigates up
 * without waiting for the write.
 */
package app.ui.listeners;

import android.content.Intent;
import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.note.NoteEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.activities.QuestionType;
import com.solvobex.calculator.photo.vault.ui.activities.SecurityQuestionActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.notes.AddNoteFragment;
import com.google.firebase.analytics.FirebaseAnalytics;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelKt;
import androidx.navigation.fragment.NavHostFragment;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import app.messages.Toaster;
import premium.PremiumManager;
import app.storage.PasswordStore;
import kotlin.text.StringsKt;
import app.vault.viewmodel.NoteInsertContinuation;
import app.vault.viewmodel.NotesViewModel;
import app.vault.viewmodel.UpdateNoteContinuation;
import ui.binding.NoteEditBinding;
import ui.binding.SecurityQuestionBinding;

import java.util.Objects;

public final class SaveClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object extra;

    public SaveClickListener(Object target, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SecurityQuestionBinding answerBinding = (SecurityQuestionBinding) target;
                SecurityQuestionActivity activity = (SecurityQuestionActivity) extra;
                Editable answer = answerBinding.answerEdit.getText();
                String message;
                // isBlank treats whitespace-only text like empty text, so an answer of two spaces
                // gets the enter-answer message.
                if (!(answer == null || StringsKt.isBlank(answer))) {
                    QuestionType type = activity.type;
                    switch (type) {
                        case NEW_QUESTION: {
                            Integer password = activity.pendingPassword;
                            // A null value and the no-password constant both mean no usable
                            // password reached this screen, which ends in an error toast and
                            // closing the activity.
                            if (password != null && password.intValue() != PasswordStore.NO_PASSWORD) {
                                // The question is saved before the password, and the analytics
                                // event, the main-screen launch and the intro flag follow only
                                // after both saves.
                                activity.saveSecurityQuestion(answerBinding);
                                activity.passwordStore.savePassword(password);
                                Log.i("LOCAL_LOGGER", "log: Password_set");
                                FirebaseAnalytics.getInstance(App.getContext()).logEvent("Password_set", null);
                                activity.startActivity(new Intent(activity, MainActivity.class).putExtra(MainActivity.EXTRA_SHOW_INSTRUCTION, true));
                                PremiumManager.Companion.getInstance().preferences.put("intro_complete", Boolean.TRUE);
                                // Finishing takes this screen off the back stack, so Back from the
                                // main screen does not return here.
                                activity.finish();
                                return;
                            }

                            String error = activity.getString(R.string.something_went_wrong);
                            Toaster.show(activity, error);
                            activity.finish();
                            return;
                        }
                        case RESET_PASSWORD: {
                            SecurityQuestionBinding currentBinding = activity.binding;
                            // The comparison is exact and case-sensitive on the raw text with no
                            // trimming, so a trailing space makes a correct answer fail.
                            if (Objects.equals(currentBinding.answerEdit.getText().toString(), activity.passwordStore.getSecurityAnswer())) {
                                // The listener is attached before the sheet is shown so the sheet
                                // can report back to this activity.
                                activity.resetSheet.resetListener = new SecurityQuestionActivity.ResetListener(activity);
                                DialogFragment sheet = activity.resetSheet;
                                FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
                                sheet.show(supportFragmentManager, "PasswordResetBottomSheet");
                                return;
                            }

                            // Only the wrong-answer case breaks out of the switch to reach the
                            // shared toast below; every other path returns inside it.
                            message = activity.getString(R.string.wrong_asnwer);
                            break;
                        }
                        case CHANGE_QUESTION: {
                            activity.saveSecurityQuestion(answerBinding);
                            String done = activity.getString(R.string.done);
                            Toaster.show(activity, done);
                            Log.i("LOCAL_LOGGER", "log: Settings_security_question_changed");
                            FirebaseAnalytics.getInstance(App.getContext()).logEvent("Settings_security_question_changed", null);
                            activity.finish();
                            return;
                        }
                        default:
                            // Any other question type ignores the click.
                            return;
                    }
                } else {
                    message = activity.getString(R.string.enter_security_answer);
                }

                Toaster.show(activity, message);
                return;
            }

            default: {
                NoteEditBinding noteBinding = (NoteEditBinding) target;
                AddNoteFragment fragment = (AddNoteFragment) extra;
                String title = noteBinding.titleEdit.getText().toString();
                String content = noteBinding.contentEdit.getText().toString();
                String error;
                // Title and content are checked without trimming, so a title made only of spaces
                // passes. When both fields are empty, the title error is the one reported.
                if (title.length() == 0) {
                    error = fragment.getString(R.string.title_error);
                } else {
                    if (content.length() != 0) {
                        if (fragment.isEditing()) {
                            // Editing reuses the id of the note passed in the fragment arguments
                            // so the update targets that same note.
                            NoteEntity existing = fragment.getArgs().getNote();
                            int id = existing.getId();
                            // Timestamps are whole seconds, so 12,345 ms becomes 12.
                            long timestamp = System.currentTimeMillis() / 1000L;
                            NoteEntity updated = new NoteEntity(id, title, content, timestamp);
                            NotesViewModel viewModel = fragment.getViewModel();
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new UpdateNoteContinuation(viewModel, updated, null));
                        } else {
                            long timestamp = System.currentTimeMillis() / 1000L;
                            // New notes are built with id 0, and the analytics event is logged
                            // only for additions, never for edits.
                            NoteEntity note = new NoteEntity(0, title, content, timestamp);
                            NotesViewModel viewModel = fragment.getViewModel();
                            Log.i("LOCAL_LOGGER", "log: Note_added");
                            FirebaseAnalytics.getInstance(App.getContext()).logEvent("Note_added", null);
                            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NoteInsertContinuation(viewModel, note, null));
                        }

                        // Navigation follows the launch at once without waiting for the database
                        // write, which runs on the view model's scope and so is not tied to this
                        // fragment.
                        NavHostFragment.findNavController(fragment).navigateUp();
                        return;
                    }

                    error = fragment.getString(R.string.content_error);
                }

                // Both validation failures end here with a long toast, and the fragment stays
                // open.
                Toast.makeText(fragment.requireContext(), error, Toast.LENGTH_LONG).show();
                return;
            }
        }
    }

}
