package contacts;

import android.view.View;

// Forwards a click on the message button to the listener unless the click toggled the selection.
public final class MessageClickListener implements View.OnClickListener {
    public final ContactAdapter.ContactViewHolder holder;
    public final ContactAdapter adapter;

    public MessageClickListener(ContactAdapter.ContactViewHolder holder, ContactAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // In selection mode the message button only toggles the row. onMessageClick runs only when
        // selection is off and a listener exists.
        if (!holder.toggleSelection(adapter.contacts.get(holder.getAbsoluteAdapterPosition())) && adapter.listener != null) {
            adapter.listener.onMessageClick(adapter.contacts.get(holder.getAbsoluteAdapterPosition()));
        }
    }
}
