/*
 * Binds a list of NoteEntity rows to item_note views, each showing a title and a formatted
 * creation date. The adapter holds the shared selection state. Binding reads selectionMode and
 * selectedNotes to paint a highlight, and the NoteClickListener attached to every bound row writes
 * them and forwards events to listener. Replacing notes or toggling selectionMode shows on screen
 * only when rows are bound again.
 */
package app.notes.list;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.note.NoteEntity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

import files.FileUtils;

import androidx.appcompat.content.res.AppCompatResources;

import ui.binding.ItemNoteBinding;

import bindings.ViewBindings;

public final class NoteAdapter extends RecyclerView.Adapter {
    public boolean selectionMode;
    public NoteActionListener listener;
    public List<NoteEntity> notes = CollectionsKt.emptyList();
    /**
     * Insertion-ordered. Membership uses NoteEntity's equals and hashCode, so a row counts as
     * selected when an equal entity is in the set.
     */
    public final Set<NoteEntity> selectedNotes = new LinkedHashSet<>();

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        NoteViewHolder holder = (NoteViewHolder) viewHolder;
        NoteEntity noteEntity = notes.get(position);
        holder.binding.tvName.setText(noteEntity.getTitle());
        holder.binding.tvDate.setText(FileUtils.formatDate(noteEntity.getCreationData()));
        RelativeLayout layout;
        Drawable drawable;
        // A selected note shows the highlight only while selectionMode is on. Otherwise the
        // background is cleared, which also resets a recycled view that last showed a selected
        // note.
        if (selectionMode && selectedNotes.contains(noteEntity)) {
            layout = holder.binding.itemLayout;
            drawable = AppCompatResources.getDrawable(layout.getContext(), R.drawable.selected_item_background);
        } else {
            layout = holder.binding.itemLayout;
            drawable = null;
        }
        layout.setBackground(drawable);
        // A new listener is attached on every bind so that it captures this row's current entity
        // and holder.
        holder.binding.itemLayout.setOnClickListener(new NoteClickListener(this, noteEntity, holder));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_note, parent, false);
        RelativeLayout layout = (RelativeLayout) view;
        // missingId tracks the view checked last, so the exception names the one that was not
        // found: tv_date if it is absent, otherwise tv_name.
        int missingId = R.id.tv_date;
        TextView date = (TextView) ViewBindings.findChildViewById(view, R.id.tv_date);
        if (date != null) {
            missingId = R.id.tv_name;
            TextView name = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
            if (name != null) {
                ItemNoteBinding binding = new ItemNoteBinding(layout, layout, date, name);
                return new NoteViewHolder(binding);
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemCount() {
        return notes.size();
    }

    public final class NoteViewHolder extends RecyclerView.ViewHolder {
        public final ItemNoteBinding binding;

        public NoteViewHolder(ItemNoteBinding binding) {
            super(binding.itemLayout);
            this.binding = binding;
        }
    }
}
