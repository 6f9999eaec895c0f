package contacts;

import android.view.View;

// Forwards a click on the call button to the listener unless the click toggled the selection.
public final class CallClickListener implements View.OnClickListener {
    public final ContactAdapter.ContactViewHolder holder;
    public final ContactAdapter adapter;

    public CallClickListener(ContactAdapter.ContactViewHolder holder, ContactAdapter adapter) {
        this.holder = holder;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // In selection mode the call button only toggles the row. onCallClick runs only when
        // selection is off and a listener exists.
        if (!holder.toggleSelection(adapter.contacts.get(holder.getAbsoluteAdapterPosition())) && adapter.listener != null) {
            adapter.listener.onCallClick(adapter.contacts.get(holder.getAbsoluteAdapterPosition()));
        }
    }
}
