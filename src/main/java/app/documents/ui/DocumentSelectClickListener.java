/*
 * Click handler for a document row when no ItemSelectionListener is attached. Each tap toggles the
 * document in the adapter's shared selection set, reports the whole set to the adapter's
 * selectionListener, then redraws that one row so its stroke matches.
 */
package app.documents.ui;

import android.view.View;

import folders.SelectionListener;
import model.DocumentFile;

public final class DocumentSelectClickListener implements View.OnClickListener {

    public final DocumentListAdapter           adapter;
    /**
     * The document bound to the row when the listener was created; toggling uses this object, not
     * a lookup by position.
     */
    public final DocumentFile                  documentFile;
    public final DocumentListAdapter.DocumentViewHolder holder;

    public DocumentSelectClickListener(
            DocumentListAdapter adapter,
            DocumentFile documentFile,
            DocumentListAdapter.DocumentViewHolder holder
    ) {
        this.adapter = adapter;
        this.documentFile = documentFile;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        // Toggle the selection state of the clicked document
        if (this.adapter.selectedFiles.contains(this.documentFile)) {
            this.adapter.selectedFiles.remove(this.documentFile);
        } else {
            this.adapter.selectedFiles.add(this.documentFile);
        }
        // The listener is read from the adapter on each click, so one assigned after binding is
        // still reached.
        SelectionListener selectionListener = this.adapter.selectionListener;
        if (selectionListener != null) {
            selectionListener.onSelectionChanged(this.adapter.selectedFiles);
        }
        // Redrawing only this row re-runs bind, which recomputes the stroke from the updated set;
        // the position is read now rather than captured.
        this.adapter.notifyItemChanged(this.holder.getAbsoluteAdapterPosition());
    }
}
