/*
 * Shows the note list and drives its selection mode. onViewCreated makes this fragment the
 * adapter's listener and subscribes to two view-model LiveData streams, the notes and the
 * selection-mode flag, each handled by a helper object given this fragment. Selection changes,
 * from the adapter or from select-all, pass through onSelectionChanged, which stores the set in
 * the view model and updates the delete button. The options menu is kept in a field so
 * setSelectionMode can toggle its items once the menu exists.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.notes;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.note.NoteEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import app.dialogs.DeleteConfirmationSheet;
import app.notes.list.NoteActionListener;
import app.notes.list.NoteAdapter;
import app.notes.ui.ActionNotesFragmentToAddNoteFragment;
import app.notes.ui.NotesListUpdater;
import app.notes.ui.SelectionModeObserver;
import app.ui.listeners.MinusClickListener;
import app.ui.listeners.MultiplyOrDeleteClickListener;
import app.vault.viewmodel.NotesViewModel;
import ui.binding.NotesFragmentBinding;

/**
 * The notes list: an add button, tap to edit, and a selection mode whose delete button removes the
 * selected notes after a confirmation.
 */
public class NotesFragment extends Fragment implements NoteActionListener {
    public NotesFragmentBinding binding;
    public final NoteAdapter noteAdapter = new NoteAdapter();
    public final DeleteConfirmationSheet deleteSheet = DeleteConfirmationSheet.getInstance();
    /**
     * Read when the menu is created, so a menu built later is drawn for this mode.
     */
    public Boolean selectionMode = Boolean.FALSE;
    /**
     * Null until onCreateOptionsMenu runs; setSelectionMode checks for that.
     */
    public Menu menu;
    private NotesViewModel viewModel;

    public final NotesViewModel getViewModel() {
        // Scoped to this fragment, so it is a different instance from the one AddNoteFragment
        // gets.
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(NotesViewModel.class);
        }
        return viewModel;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = NotesFragmentBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Without this the framework never calls onCreateOptionsMenu, and menu stays null.
        setHasOptionsMenu(true);
        noteAdapter.listener = this;
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.recyclerView.setAdapter(noteAdapter);
        binding.addButton.setOnClickListener(new MinusClickListener(this, 4));
        binding.unhideButton.setOnClickListener(new MultiplyOrDeleteClickListener(this, 3));
        NotesListUpdater listUpdater = new NotesListUpdater(this);
        // Both observers are bound to the view lifecycle, so they stop with the view and are added
        // again if the view is recreated.
        getViewModel().repository.notes.observe(getViewLifecycleOwner(), listUpdater::invoke);
        SelectionModeObserver selectionModeObserver = new SelectionModeObserver(this);
        getViewModel().selectionMode.observe(getViewLifecycleOwner(), selectionModeObserver::invoke);
    }

    /**
     * The delete button shows how many notes are selected and works only when some are.
     */
    public final void setSelectedCount(int count) {
        binding.unhideButton.setText(getString(R.string.delete_no_of_file, count));
        // Zero disables the button, so delete can't be pressed with nothing selected; with 3
        // selected it shows 3 and is enabled.
        binding.unhideButton.setEnabled(count != 0);
    }

    /**
     * The toolbar and menu follow the mode: select-all and a close icon while selecting, edit and
     * back otherwise.
     */
    public final void setSelectionMode(Boolean selecting) {
        ((MainActivity) requireActivity()).setToolbar(getString(selecting ? R.string.select_items : R.string.notes), selecting ? R.drawable.ic_close : R.drawable.back);
        // The menu may not exist yet when the mode changes; then only the toolbar changes, and
        // onCreateOptionsMenu applies the items later.
        MenuItem selectAll = menu != null ? menu.findItem(R.id.menu_select_all) : null;
        MenuItem edit = menu != null ? menu.findItem(R.id.menu_edit) : null;
        if (selectAll != null && edit != null) {
            selectAll.setVisible(selecting);
            edit.setVisible(!selecting);
        }
    }

    @Override
    public void onSelectionChanged(Set<NoteEntity> selectedNotes) {
        // The view model keeps the set that a later delete works on.
        getViewModel().selectedNotes = selectedNotes;
        setSelectedCount(selectedNotes.size());
    }

    @Override
    public void onNoteClicked(NoteEntity noteEntity) {
        NavHostFragment.findNavController(this).navigate(new ActionNotesFragmentToAddNoteFragment(noteEntity, null));
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.photo_menu, menu);
        this.menu = menu;
        // Brings the new menu's items in line with the current mode.
        setSelectionMode(selectionMode);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_edit) {
            getViewModel().selectionMode.setValue(true);
            return true;
        }
        if (id == R.id.menu_select_all) {
            // Clearing first keeps the set equal to the list even when some notes were already
            // selected.
            noteAdapter.selectedNotes.clear();
            noteAdapter.selectedNotes.addAll(noteAdapter.notes);
            noteAdapter.notifyDataSetChanged();
            // A copy is passed, so the view model's set doesn't change when the adapter's set
            // changes later.
            onSelectionChanged(new LinkedHashSet<>(noteAdapter.selectedNotes));
            return true;
        }
        // Home acts as close only while selecting: it clears the selection and the flag, and
        // returning true keeps the default up handling from running; outside selection mode it
        // falls through to super.
        if (id == android.R.id.home && selectionMode) {
            getViewModel().selectedNotes = new LinkedHashSet<>();
            getViewModel().selectionMode.setValue(false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
