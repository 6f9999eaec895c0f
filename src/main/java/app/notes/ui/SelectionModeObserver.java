/*
 * Reacts to changes in the notes screen's selection mode. It animates a container transform that
 * swaps the add button and the unhide button, and pushes the mode to the fragment and the
 * NoteAdapter. It also refreshes the selected count. On entering the mode it copies the view
 * model's stored selection into the adapter so the highlighted rows match.
 */
package app.notes.ui;

import android.graphics.Color;
import android.util.Log;
import android.view.View;

import com.solvobex.calculator.photo.vault.db.note.NoteEntity;
import com.solvobex.calculator.photo.vault.ui.fragments.notes.NotesFragment;

import java.util.Set;

import app.logging.LogHelper;
import app.notes.list.NoteAdapter;
import androidx.transition.TransitionManager;
import com.google.android.material.transition.MaterialArcMotion;
import com.google.android.material.transition.MaterialContainerTransform;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import ui.binding.NotesFragmentBinding;

public final class SelectionModeObserver extends Lambda implements Function1 {

    public final NotesFragment fragment;
    public SelectionModeObserver(NotesFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        // The value is unboxed into a primitive below, so a null emission would throw there.
        Boolean selectionMode = (Boolean) obj;
        fragment.selectionMode = selectionMode;
        boolean isNotesInSelectionMode = selectionMode;
        // Morph between the add and unhide buttons when the selection mode changes
        MaterialContainerTransform transform = new MaterialContainerTransform();
        // Arc motion makes the morph follow a curved path instead of a straight line.
        MaterialArcMotion materialArcAnimator =
                new MaterialArcMotion();
        NotesFragmentBinding binding = fragment.binding;
        // Start and end views are chosen so the morph always runs from the currently shown button
        // to the one about to appear.
        if (isNotesInSelectionMode) {
            transform.setStartView(binding.addButton);
        } else {
            transform.setStartView(binding.unhideButton);
        }
        if (isNotesInSelectionMode) {
            transform.setEndView(binding.unhideButton);
        } else {
            transform.setEndView(binding.addButton);
        }
        transform.setPathMotion(materialArcAnimator);
        // Holding at the end keeps the transform's last frame in place once the animation
        // finishes.
        transform.setHoldAtEndEnabled(true);
        // A transparent scrim keeps the content behind the transform from being dimmed.
        transform.setScrimColor(Color.TRANSPARENT);
        // Must come before the visibility changes, so the transition records the layout both
        // before and after them.
        TransitionManager.beginDelayedTransition(
                binding.coordinatorLayout,
                transform
        );
        // INVISIBLE rather than GONE, so the hidden button keeps its layout space.
        binding.unhideButton.setVisibility(isNotesInSelectionMode ? View.VISIBLE : View.INVISIBLE);
        binding.addButton.setVisibility(isNotesInSelectionMode ? View.INVISIBLE : View.VISIBLE);
        // The count is zeroed first and set to the stored selection size further down, once the
        // mode has been pushed to the fragment.
        fragment.setSelectedCount(0);
        NoteAdapter noteAdapter = fragment.noteAdapter;
        noteAdapter.selectionMode = isNotesInSelectionMode;
        // Rebinds every row so each item redraws for the new mode.
        noteAdapter.notifyDataSetChanged();
        fragment.setSelectionMode(selectionMode);
        fragment.setSelectedCount(fragment.getViewModel().selectedNotes.size());
        Log.i("NotesFragment", "updateSelectedImages: " + isNotesInSelectionMode);
        if (isNotesInSelectionMode) {
            // Restore the adapter's selection from the view model
            Set<NoteEntity> selectedNotes = fragment.getViewModel().selectedNotes;
            LogHelper.logSetSize(
                    selectedNotes,
                    new StringBuilder("restoreSelectedImages: selected Images: "),
                    "NotesFragment"
            );
            // Clearing and refilling keeps the adapter's own set object; the adapter does not
            // share the view model's set.
            noteAdapter.selectedNotes.clear();
            noteAdapter.selectedNotes.addAll(selectedNotes);
            // A second full rebind, since the selection was filled after the earlier one.
            noteAdapter.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
