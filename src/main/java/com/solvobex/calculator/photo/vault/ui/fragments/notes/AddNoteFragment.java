/*
 * Hosts the note editor: onCreateView inflates and binds the layout, then onViewCreated reads the
 * optional note argument, titles the toolbar and prefills both fields when a note was passed. The
 * done button always gets a SaveClickListener, while the back-press hook is added only when a note
 * is being edited. NoteEditor reads the same cached args and the same binding, so it works only
 * while the view exists.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.OnBackPressedCallback;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.note.NoteEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import app.notes.ui.AddNoteFragmentArgs;
import app.notes.ui.SaveNoteAction;
import app.ui.listeners.SaveClickListener;
import app.vault.viewmodel.NotesViewModel;
import ui.binding.NoteEditBinding;

/**
 * Writes a new note, or edits the one passed in the "note" argument. Leaving an edited note with
 * back keeps its changes (SaveNoteAction).
 */
public final class AddNoteFragment extends Fragment {
    public NoteEditBinding binding;
    /**
     * One editor per fragment; as an inner class it reads this fragment's binding and args
     * directly.
     */
    public final NoteEditor editor = new NoteEditor();
    private NotesViewModel viewModel;
    private AddNoteFragmentArgs args;

    /**
     * Created on first use and scoped to this fragment, so it lives as long as the fragment and
     * not the activity.
     */
    public final NotesViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(NotesViewModel.class);
        }
        return viewModel;
    }

    public final AddNoteFragmentArgs getArgs() {
        // Parsed once from the arguments bundle and then cached; requireArguments throws if the
        // fragment was created without arguments.
        if (args == null) {
            args = AddNoteFragmentArgs.fromBundle(requireArguments());
        }
        return args;
    }

    public final boolean isEditing() {
        return getArgs().getNote() != null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NoteEditBinding.bind(inflater.inflate(R.layout.fragment_add_note, container, false));
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        NoteEntity note = getArgs().getNote();
        ((MainActivity) requireActivity()).setToolbar(getString(note != null ? R.string.edit_note : R.string.add_note), R.drawable.back);
        if (note != null) {
            binding.titleEdit.setText(note.getTitle());
            binding.contentEdit.setText(note.getContent());
            SaveNoteAction saveNoteAction = new SaveNoteAction(this);
            // Registered with the view lifecycle owner, so the callback is removed when the view
            // is destroyed; being enabled, it takes every back press while the view lives.
            requireActivity().getOnBackPressedDispatcher().addCallback(getViewLifecycleOwner(), new OnBackPressedCallback(true) {
                @Override
                public void handleOnBackPressed() {
                    saveNoteAction.invoke();
                }
            });
        }
        binding.doneButton.setOnClickListener(new SaveClickListener(binding, this, 1));
    }

    /**
     * Compares the fields with the note being edited and writes them back when they differ.
     */
    public final class NoteEditor {
        public final boolean hasChanges() {
            NoteEntity note = getArgs().getNote();
            // False whenever no note is being edited; otherwise any difference counts, so a title
            // "Shop" edited to "Shop list" makes it true even when the content is untouched.
            return note != null && (!note.getTitle().equals(binding.titleEdit.getText().toString()) || !note.getContent().equals(binding.contentEdit.getText().toString()));
        }

        public final void saveChanges() {
            NoteEntity note = getArgs().getNote();
            // Keeps the note's id so the view model updates that same note; the time is in whole
            // seconds, so 5,999 ms becomes 5.
            getViewModel().updateNote(new NoteEntity(note.getId(), binding.titleEdit.getText().toString(), binding.contentEdit.getText().toString(), System.currentTimeMillis() / 1000));
        }
    }
}
