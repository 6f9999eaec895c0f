package app.notes.ui;

import com.solvobex.calculator.photo.vault.db.note.NoteEntity;
import com.solvobex.calculator.photo.vault.ui.fragments.notes.AddNoteFragment;

import java.util.Objects;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class SaveNoteAction extends Lambda implements Function0 {

    public final AddNoteFragment fragment;
    public SaveNoteAction(AddNoteFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
    @Override
    public Object invoke() {
        NoteEntity noteEntity = fragment.getArgs().getNote();
        // The navigation argument must hold a note; a null note fails here before anything is
        // saved.
        Objects.requireNonNull(noteEntity);
        // Pending editor changes are saved, and navigation back comes last.
        if (fragment.editor.hasChanges()) {
            fragment.editor.saveChanges();
        }
        NavHostFragment.findNavController(fragment).popBackStack();
        return Unit.INSTANCE;
    }
}
