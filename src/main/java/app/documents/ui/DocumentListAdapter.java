/*
 * Binds a list of DocumentFile rows to item_add_doc cards, showing size, name, modified date and
 * an icon picked from the name's extension. It also keeps a shared selection set that the row
 * listener classes edit directly and then redraw through this adapter. When an
 * ItemSelectionListener is attached, rows get FileSelectClickListener and FileLongClickListener,
 * and selection mode and long presses take effect. Otherwise rows get DocumentSelectClickListener,
 * which toggles selection and reports to selectionListener. The open icon on each row goes to
 * onOpenClick in both cases.
 */
package app.documents.ui;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import androidx.core.content.ContextCompat;

import java.io.File;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.ui.main.SelectionCallback;
import app.ui.selection.ItemSelectionListener;
import model.DocumentFile;
import folders.SelectionListener;
import files.FileUtils;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import ui.binding.ItemAddDocBinding;

public final class DocumentListAdapter extends RecyclerView.Adapter implements SelectionCallback {

    /**
     * Starts as an immutable empty list, so getItemCount is 0 until a list is assigned; bind and
     * the listeners index straight into whatever list is current.
     */
    public List<DocumentFile> documents = Collections.emptyList();
    public SelectionListener selectionListener;
    public Function1<? super DocumentFile, Unit> onOpenClick;
    /**
     * Insertion-ordered and shared by reference with the click listeners; toggleSelectAll adds the
     * list's own DocumentFile objects, and membership tests rely on the element type's equals and
     * hashCode.
     */
    public final Set<MyFile> selectedFiles = new LinkedHashSet<>();
    // The hidden documents screen: its selection mode, the long press that enters it, and the
    // screen told of taps and selection changes (the add screen leaves these unset).
    public boolean selectionMode;
    public Function0<Unit> onItemLongClick;
    /**
     * -1 means no long-pressed row is waiting; FileLongClickListener stores a row here and
     * setSelectionMode consumes it and resets it.
     */
    public int longClickedPosition = -1;
    public ItemSelectionListener itemSelectionListener;

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        // The cast holds because onCreateViewHolder creates only DocumentViewHolder instances.
        DocumentViewHolder documentHolder = (DocumentViewHolder) holder;
        DocumentFile documentFile = this.documents.get(position);
        documentHolder.binding.size.setText(FileUtils.formatSize(documentFile.size));
        documentHolder.binding.name.setText(documentFile.name);
        documentHolder.binding.metaData.setText(FileUtils.formatDate(documentFile.dateModified));
        // The extension comes from the name alone, as the text after the last dot (for example
        // "report.pdf" gives "pdf", and a name with no dot gives ""); FileUtils maps it to a
        // drawable resource.
        documentHolder.binding.ivDoc.setImageDrawable(
                ContextCompat.getDrawable(
                        documentHolder.binding.getRoot().getContext(),
                        FileUtils.getIconForExtension(
                                FilesKt.getExtension(new File(documentFile.name))
                        )
                )
        );
        // Selected documents are highlighted with a card stroke
        documentHolder
                .binding
                .getRoot()
                .setStrokeWidth(
                        this.selectedFiles.contains(documentFile)
                                ? (int) documentHolder.binding.getRoot().getResources().getDimension(
                                R.dimen.card_stroke_width)
                                : 0
                );
        // An attached ItemSelectionListener chooses the hidden-documents behaviour, the only case
        // that wires a long-press listener.
        if (this.itemSelectionListener != null) {
            documentHolder.binding.getRoot().setOnClickListener(new FileSelectClickListener(this, documentFile, documentHolder));
            // The bind-time position is captured; a long press later hands it to
            // longClickedPosition.
            documentHolder.binding.getRoot().setOnLongClickListener(new FileLongClickListener(this, position));
        } else {
            documentHolder.binding.getRoot().setOnClickListener(new DocumentSelectClickListener(
                    DocumentListAdapter.this,
                    documentFile,
                    documentHolder
            ));
        }
        // The open icon is wired the same way in both modes, so opening never changes the
        // selection.
        documentHolder.binding.ivOpen.setOnClickListener(new OpenDocumentClickListener(
                DocumentListAdapter.this,
                documentFile
        ));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        return new DocumentListAdapter.DocumentViewHolder(
                ItemAddDocBinding.bind(
                        LayoutInflater.from(parent.getContext()).inflate(R.layout.item_add_doc, parent, false)
                )
        );
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override
    public void attachItemSelectionListener(ItemSelectionListener listener) {
        this.itemSelectionListener = listener;
    }

    /**
     * Replaces the selection; the screen pushes its stored selection back on entering selection
     * mode.
     */
    @Override
    public void restoreSelection(Set<? extends MyFile> files) {
        // The screen may hand back this adapter's own set, so it is copied before clearing.
        Set<MyFile> copy = new LinkedHashSet<>(files);
        this.selectedFiles.clear();
        this.selectedFiles.addAll(copy);
        notifyDataSetChanged();
    }

    /**
     * Select-all toggle: selects every document, or clears the selection when all are selected.
     */
    @Override
    public void toggleSelectAll() {
        // Compares counts, not members: with 3 documents, 2 selected adds all, while 3 selected
        // clears them.
        if (this.selectedFiles.size() < this.documents.size()) {
            this.selectedFiles.addAll(this.documents);
        } else {
            this.selectedFiles.clear();
        }
        if (this.itemSelectionListener != null) {
            this.itemSelectionListener.onSelectionChanged(this.selectedFiles);
        }
        notifyDataSetChanged();
    }

    /**
     * Entering or leaving selection mode drops the selection; a long-pressed row waiting to be
     * selected is selected on entering it.
     */
    @Override
    public void setSelectionMode(boolean inSelectionMode) {
        this.selectionMode = inSelectionMode;
        this.selectedFiles.clear();
        // The bounds check drops a stored position that no longer fits the list, for example after
        // the list shrank.
        if (inSelectionMode && this.longClickedPosition >= 0 && this.longClickedPosition < this.documents.size()) {
            this.selectedFiles.add(this.documents.get(this.longClickedPosition));
            if (this.itemSelectionListener != null) {
                this.itemSelectionListener.onSelectionChanged(this.selectedFiles);
            }
        }
        // Reset in every case, so a later entry into selection mode does not reselect an old
        // long-pressed row.
        this.longClickedPosition = -1;
        notifyDataSetChanged();
    }

    public final class DocumentViewHolder extends RecyclerView.ViewHolder {

        public final ItemAddDocBinding binding;

        public DocumentViewHolder(ItemAddDocBinding itemBinding) {
            super(itemBinding.getRoot());
            this.binding = itemBinding;
        }
    }
}
