/*
 * Handles a tap on one note row. In selection mode it toggles the note in the adapter's
 * selectedNotes, rebinds that row and reports the new selection. Otherwise it reports the note as
 * clicked. With a null listener nothing is reported.
 */
package app.notes.list;

import android.view.View;

import com.solvobex.calculator.photo.vault.db.note.NoteEntity;

import kotlin.collections.CollectionsKt;

public final class NoteClickListener implements View.OnClickListener {
    public final NoteAdapter adapter;
    public final NoteEntity noteEntity;
    public final NoteAdapter.NoteViewHolder holder;

    @Override
    public final void onClick(View view) {
        if (adapter.selectionMode) {
            if (adapter.selectedNotes.contains(noteEntity)) {
                adapter.selectedNotes.remove(noteEntity);
            } else {
                adapter.selectedNotes.add(noteEntity);
            }
            // Rebinding the row makes onBindViewHolder redraw its highlight from the updated set.
            adapter.notifyItemChanged(holder.getAbsoluteAdapterPosition());
            NoteActionListener listener = adapter.listener;
            if (listener != null) {
                // toSet hands over a separate set, so the receiver does not share the adapter's
                // mutable one.
                listener.onSelectionChanged(CollectionsKt.toSet(adapter.selectedNotes));
            }
        } else {
            NoteActionListener listener = adapter.listener;
            if (listener != null) {
                listener.onNoteClicked(noteEntity);
            }
        }
    }

    public NoteClickListener(NoteAdapter adapter, NoteEntity noteEntity, NoteAdapter.NoteViewHolder holder) {
        this.adapter = adapter;
        this.noteEntity = noteEntity;
        this.holder = holder;
    }
}
