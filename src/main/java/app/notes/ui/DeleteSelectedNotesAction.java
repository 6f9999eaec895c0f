/*
 * Deletes every note in the view model's selection, then clears the selection and leaves selection
 * mode. With a null or empty selection it only logs an error and changes nothing.
 */
package app.notes.ui;

import android.util.Log;

import com.solvobex.calculator.photo.vault.db.note.NoteEntity;
import com.solvobex.calculator.photo.vault.ui.fragments.notes.NotesFragment;

import app.vault.viewmodel.NotesViewModel;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DeleteSelectedNotesAction extends Lambda implements Function0 {

    public final NotesFragment fragment;
    public DeleteSelectedNotesAction(NotesFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public Object invoke() {
        NotesViewModel viewModel = fragment.getViewModel();
        boolean noSelection = true;
        // A null set and an empty set both count as no selection.
        if (viewModel.selectedNotes != null && !viewModel.selectedNotes.isEmpty()) {
            noSelection = false;
        }
        if (noSelection) {
            Log.e("NotesViewModel", "deleteSelectedNotes: selected files are empty");
        } else {
            // Each selected note is deleted.
            for (NoteEntity noteEntity : viewModel.selectedNotes) {
                viewModel.deleteNote(noteEntity);
            }
            // The selection is replaced with an empty set after the loop instead of being cleared
            // inside it, so the set is not changed while it is being iterated.
            viewModel.selectedNotes = SetsKt.emptySet();
            // Selection mode is turned off only after a delete, never on the empty path.
            viewModel.selectionMode.setValue(false);
        }
        return Unit.INSTANCE;
    }
}
