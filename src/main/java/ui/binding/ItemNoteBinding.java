package ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * The views of one notes row (layout item_note); the root is also the row's layout.
 */
public final class ItemNoteBinding {
    public final RelativeLayout root;
    public final RelativeLayout itemLayout;
    public final TextView tvDate;
    public final TextView tvName;

    public ItemNoteBinding(RelativeLayout root, RelativeLayout itemLayout, TextView tvDate, TextView tvName) {
        this.root = root;
        this.itemLayout = itemLayout;
        this.tvDate = tvDate;
        this.tvName = tvName;
    }
}
