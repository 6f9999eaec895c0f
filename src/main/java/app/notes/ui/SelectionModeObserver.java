package app.notes.ui;

import android.util.Log;

import com.solvobex.calculator.photo.vault.db.note.NoteEntity;
import com.solvobex.calculator.photo.vault.ui.fragments.notes.NotesFragment;

import java.util.Objects;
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
        Boolean bool = (Boolean) obj;
        NotesFragment fragment1 = fragment;
        // The value is unboxed below, so a null mode would throw.
        fragment1.selectionMode = bool;
        NotesFragment fragment2 = fragment;
        boolean isNotesInSelectionMode = bool;
        Objects.requireNonNull(fragment2);
        // Morph between the add and unhide buttons when the selection mode changes
        MaterialContainerTransform transform = new MaterialContainerTransform();
        MaterialArcMotion materialArcAnimator =
                new MaterialArcMotion();
        NotesFragmentBinding it = fragment2.binding;
        // Start and end views swap with the mode: entering selection morphs addButton into
        // unhideButton, and leaving does the reverse.
        if (isNotesInSelectionMode) {
            transform.setStartView(it.addButton);
        } else {
            transform.setStartView(it.unhideButton);
        }
        if (isNotesInSelectionMode) {
            transform.setEndView(it.unhideButton);
        } else {
            transform.setEndView(it.addButton);
        }
        transform.setPathMotion(materialArcAnimator);
        transform.setHoldAtEndEnabled(true);
        transform.setScrimColor(0);
        // Started before the visibility changes below, so those changes are what gets animated.
        TransitionManager.beginDelayedTransition(
                it.coordinatorLayout,
                transform
        );
        NotesFragmentBinding binding = fragment2.binding;
        // 4 is View.INVISIBLE, so the hidden button keeps its layout space; 0 is View.VISIBLE.
        binding.unhideButton.setVisibility(isNotesInSelectionMode ? 0 : 4);
        NotesFragmentBinding binding2 = fragment2.binding;
        binding2.addButton.setVisibility(isNotesInSelectionMode ? 4 : 0);
        // The count is reset here and set again below from the view model, which must then hold a
        // non-null selection.
        fragment2.setSelectedCount(0);
        NotesFragment fragment3 = fragment;
        boolean isNotesInSelectionMode2 = bool;
        NoteAdapter noteAdapter = fragment3.noteAdapter;
        // A full rebind lets every row reflect the new mode.
        noteAdapter.selectionMode = isNotesInSelectionMode2;
        noteAdapter.notifyDataSetChanged();
        fragment.setSelectionMode(bool);
        fragment.setSelectedCount(fragment.getViewModel().selectedNotes.size());
        NotesFragment fragment4 = fragment;
        boolean isNotesInSelectionMode3 = bool;
        Objects.requireNonNull(fragment4);
        String tag = "NotesFragment";
        Log.i("NotesFragment", "updateSelectedImages: " + isNotesInSelectionMode3);
        Boolean bool2 = isNotesInSelectionMode3;
        // The selection is copied only when entering selection mode; on leaving, the adapter's
        // selectedNotes is kept as it is.
        if (bool2.booleanValue()) {
            // Restore the adapter's selection from the view model
            Set<NoteEntity> selectedImages = fragment4.getViewModel().selectedNotes;
            StringBuilder tag2 = new StringBuilder("restoreSelectedImages: selected Images: ");
            LogHelper.logSetSize(
                    selectedImages,
                    tag2,
                    tag
            );
            NoteAdapter noteAdapter2 = fragment4.noteAdapter;
            Objects.requireNonNull(noteAdapter2);
            // Clearing before adding makes the adapter hold exactly the view model's selection,
            // with no leftovers.
            noteAdapter2.selectedNotes.clear();
            noteAdapter2.selectedNotes.addAll(selectedImages);
            noteAdapter2.notifyDataSetChanged();
        }
        return Unit.INSTANCE;
    }
}
