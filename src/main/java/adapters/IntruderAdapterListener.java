package adapters;

import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;

import java.util.Set;

/**
 * Callbacks from IntruderAdapter: a toggle in selection mode, or a tap outside it.
 */
public interface IntruderAdapterListener {
    void onSelectionChanged(Set<IntruderEntity> selectedItems);

    void onItemClick(IntruderEntity intruderEntity);
}
