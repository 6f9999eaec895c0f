/*
 * Observer for the notes list. Each emitted list toggles the empty placeholder and replaces the
 * adapter's whole list, then rebinds every row.
 */
package app.notes.ui;

import android.view.View;

import com.solvobex.calculator.photo.vault.ui.fragments.notes.NotesFragment;

import java.util.List;
import java.util.Objects;

import app.notes.list.NoteAdapter;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.binding.NotesFragmentBinding;

public final class NotesListUpdater extends Lambda implements Function1 {

    public final NotesFragment fragment;
    public NotesListUpdater(NotesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }
    @Override
    public Object invoke(Object obj) {
        // Unchecked cast; the observed value must be a List, and a null value fails at isEmpty.
        List notes = (List) obj;
        NotesFragmentBinding binding = fragment.binding;
        // The empty layout shows only for an empty list.
        binding.emptyLayout.setVisibility(notes.isEmpty() ? View.VISIBLE : View.GONE);
        NoteAdapter noteAdapter = fragment.noteAdapter;
        // Fails at once if the adapter has not been created yet, before anything is assigned to
        // it.
        Objects.requireNonNull(noteAdapter);
        noteAdapter.notes = notes;
        // A full rebind, because the list object is swapped without any per-item change
        // information.
        noteAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
