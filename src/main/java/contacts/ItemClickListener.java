package contacts;

import android.view.View;

// Forwards a click on the contact row to the listener unless the click toggled its selection.
public final class ItemClickListener implements View.OnClickListener {
    public final ContactAdapter.ContactViewHolder holder;
    public final ContactAdapter adapter;

    public ItemClickListener(ContactAdapter.ContactViewHolder holder, ContactAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // In selection mode a row click only toggles that contact. onItemClick fires only when
        // selection is off and a listener is set.
        if (!holder.toggleSelection(adapter.contacts.get(holder.getAbsoluteAdapterPosition())) && adapter.listener != null) {
            adapter.listener.onItemClick(adapter.contacts.get(holder.getAbsoluteAdapterPosition()));
        }
    }
}
