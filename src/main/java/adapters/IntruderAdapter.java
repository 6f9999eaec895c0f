/*
 * Shows intruder records as a grid of photos decoded from each entity's image path, and tracks
 * which records are selected. The owning screen sets items, selectionMode and listener directly as
 * public fields, and nothing here redraws on those writes, so a change shows only after a notify
 * call. Clicks go through onItemClicked with the holder's position at click time. In selection
 * mode they toggle the record and report a copy of the set; otherwise they report a plain click.
 */
package adapters;

import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

/**
 * The intruder photos grid. In selection mode a tap toggles the photo in selectedItems; otherwise
 * it opens the photo.
 */
public final class IntruderAdapter extends RecyclerView.Adapter<IntruderAdapter.IntruderViewHolder> {
    public List<IntruderEntity> items = CollectionsKt.emptyList();
    public Set<IntruderEntity> selectedItems = new LinkedHashSet<>();
    public boolean selectionMode;
    public IntruderAdapterListener listener;

    @Override
    public IntruderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_intruder, parent, false);
        return new IntruderViewHolder(view);
    }

    @Override
    public void onBindViewHolder(IntruderViewHolder holder, int position) {
        IntruderEntity intruderEntity = items.get(position);
        // The file is decoded at full size on the binding thread. When it cannot be decoded,
        // BitmapFactory returns null and the cell shows no image.
        holder.image.setImageBitmap(BitmapFactory.decodeFile(intruderEntity.getImagePath()));
        // Outside selection mode the mark stays hidden even if selectedItems still holds entries.
        holder.selectedMark.setVisibility(selectionMode && selectedItems.contains(intruderEntity) ? View.VISIBLE : View.GONE);
        // The position is read when the click happens, so it matches the row's current place.
        holder.itemView.setOnClickListener(view -> onItemClicked(holder.getAbsoluteAdapterPosition()));
    }

    private void onItemClicked(int position) {
        IntruderEntity intruderEntity = items.get(position);
        if (selectionMode) {
            // remove returns false when the record was absent, and then it is added, so one tap
            // toggles it.
            if (!selectedItems.remove(intruderEntity)) {
                selectedItems.add(intruderEntity);
            }
            notifyItemChanged(position);
            if (listener != null) {
                listener.onSelectionChanged(CollectionsKt.toSet(selectedItems));
            }
        } else if (listener != null) {
            listener.onItemClick(intruderEntity);
        }
    }

    /**
     * Selects every photo shown and reports the new selection.
     */
    public final void selectAll() {
        // Assigns a new set, so a reference to the old selectedItems held elsewhere no longer
        // follows the selection.
        selectedItems = new LinkedHashSet<>(items);
        notifyDataSetChanged();
        if (listener != null) {
            listener.onSelectionChanged(CollectionsKt.toSet(selectedItems));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static final class IntruderViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final ImageView selectedMark;

        public IntruderViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.iv_intruder);
            selectedMark = view.findViewById(R.id.iv_selected);
        }
    }
}
