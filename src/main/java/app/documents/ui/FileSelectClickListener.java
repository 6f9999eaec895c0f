/*
 * Click handler for hidden-document rows. In selection mode a tap toggles the row in the adapter's
 * selection set, reports the full set to the ItemSelectionListener and redraws the row. Outside
 * selection mode the tap is passed to the listener as a file click.
 */
package app.documents.ui;

import android.view.View;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import app.ui.selection.ItemSelectionListener;

public final class FileSelectClickListener implements View.OnClickListener {

    public final DocumentListAdapter          adapter;
    public final MyFile                       file;
    public final DocumentListAdapter.DocumentViewHolder holder;

    public FileSelectClickListener(
            DocumentListAdapter adapter,
            MyFile file,
            DocumentListAdapter.DocumentViewHolder holder
    ) {
        this.adapter = adapter;
        this.file = file;
        this.holder = holder;
    }

    @Override
    public final void onClick(View it) {
        if (this.adapter.selectionMode) {
            // In selection mode a click toggles the file's selection
            if (this.adapter.selectedFiles.contains(this.file)) {
                // Removal uses the file captured at bind time.
                this.adapter.selectedFiles.remove(this.file);
            } else {
                // Adding takes the item at the holder's current position instead of the captured
                // file; the two match while the list is unchanged since binding.
                this.adapter.selectedFiles.add(this.adapter.documents.get(this.holder.getAbsoluteAdapterPosition()));
            }
            ItemSelectionListener itemSelectionListener = this.adapter.itemSelectionListener;
            if (itemSelectionListener != null) {
                // The listener gets the whole current selection, not only the toggled file.
                itemSelectionListener.onSelectionChanged(this.adapter.selectedFiles);
            }
            // Redrawing just this row updates its stroke through onBindViewHolder.
            this.adapter.notifyItemChanged(this.holder.getAbsoluteAdapterPosition());
        } else {
            ItemSelectionListener itemSelectionListener = this.adapter.itemSelectionListener;
            if (itemSelectionListener != null) {
                // The clicked file is looked up by current position, and nothing happens if no
                // listener is attached.
                itemSelectionListener.onFileClicked(this.adapter.documents.get(this.holder.getAbsoluteAdapterPosition()));
            }
        }
    }
}
