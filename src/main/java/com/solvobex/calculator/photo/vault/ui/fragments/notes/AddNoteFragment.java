package com.solvobex.calculator.photo.vault.ui.fragments.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.note.NoteEntity;

import app.notes.ui.AddNoteFragmentArgs;
import app.ui.listeners.SaveClickListener;
import app.vault.viewmodel.NotesViewModel;
import ui.binding.NoteEditBinding;

/**
 * Writes a new note, or edits the one passed in its arguments; its done button is
 * SaveClickListener's note branch. The notes screens themselves belong to the notes issue.
 */
public class AddNoteFragment extends Fragment {
    public NoteEditBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_note, container, false);
        binding = NoteEditBinding.bind(view);
        if (isEditing()) {
            NoteEntity note = getArgs().getNote();
            binding.titleEdit.setText(note.getTitle());
            binding.contentEdit.setText(note.getContent());
        }
        binding.doneButton.setOnClickListener(new SaveClickListener(binding, this, 1));
        return view;
    }

    public AddNoteFragmentArgs getArgs() {
        return AddNoteFragmentArgs.fromBundle(getArguments() != null ? getArguments() : new Bundle());
    }

    public boolean isEditing() {
        return getArgs().getNote() != null;
    }

    public NotesViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(NotesViewModel.class);
    }
}
