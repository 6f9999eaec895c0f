/*
 * Long-press handler for hidden-document rows. Outside selection mode it records the pressed
 * position on the adapter and calls onItemLongClick, so that a later setSelectionMode(true) can
 * preselect that row.
 */
package app.documents.ui;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class FileLongClickListener implements View.OnLongClickListener {

    public final DocumentListAdapter adapter;
    public final int         position;

    public FileLongClickListener(
            DocumentListAdapter adapter,
            int position
    ) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final boolean onLongClick(View it) {
        // A long click is only handled outside of selection mode
        if (!this.adapter.selectionMode) {
            Function0<Unit> onItemLongClick = this.adapter.onItemLongClick;
            if (onItemLongClick != null) {
                // Stored before the callback runs, because the callback may enter selection mode
                // straight away, and setSelectionMode reads this value.
                this.adapter.longClickedPosition = this.position;
                onItemLongClick.invoke();
                return true;
            }
        }
        // Returning false leaves the press unconsumed, so in selection mode, or with no callback,
        // the view's click listener can still run on release.
        return false;
    }
}
