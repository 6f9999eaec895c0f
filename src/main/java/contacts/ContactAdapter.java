/*
 * Displays contacts in a RecyclerView, binding each row's name and number and attaching row, call
 * and message click listeners. The adapter and its inner view holders share contacts,
 * selectedContacts, selectionEnabled and listener. When selectionEnabled is true, any click
 * toggles that contact in selectedContacts, redraws the row and reports the set to the listener.
 * When it is false, the click goes to the listener's item, call or message callback instead.
 */
package contacts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

import databinding.ItemContactBinding;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import bindings.ViewBindings;

import kotlin.collections.CollectionsKt;

public final class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {

    /**
     * Starts empty so getItemCount returns 0 before contacts are assigned; bound positions index
     * into this list.
     */
    public List<ContactEntity> contacts = CollectionsKt.emptyList();
    /**
     * Holds the binding of the most recently created row; each holder keeps its own binding, which
     * is what onBindViewHolder uses.
     */
    public ItemContactBinding binding;
    /**
     * Holds each contact at most once, by ContactEntity equality, in the order they were selected.
     */
    public final Set<ContactEntity> selectedContacts = new LinkedHashSet<>();
    public boolean selectionEnabled = false;

    /**
     * May be null, so every callback is checked before it is called.
     */
    @Nullable
    public ContactSelectionListener listener;

    @NonNull
    @Override
    public ContactViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View contactItemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_contact, parent, false);
        // Looks up each required child view and reports the first one that is missing.
        int missingId = R.id.ib_call;
        ImageButton ibCall = (ImageButton) ViewBindings.findChildViewById(contactItemView, R.id.ib_call);
        if (ibCall != null) {
            missingId = R.id.ib_message;
            ImageButton ibMessage = (ImageButton) ViewBindings.findChildViewById(contactItemView, R.id.ib_message);
            if (ibMessage != null) {
                // The root view is passed in two argument positions of the binding constructor.
                RelativeLayout rootLayout = (RelativeLayout) contactItemView;
                missingId = R.id.tv_name;
                TextView tvName = (TextView) ViewBindings.findChildViewById(contactItemView, R.id.tv_name);
                if (tvName != null) {
                    missingId = R.id.tv_number;
                    TextView tvNumber = (TextView) ViewBindings.findChildViewById(contactItemView, R.id.tv_number);
                    if (tvNumber != null) {
                        binding = new ItemContactBinding(rootLayout, ibCall, ibMessage, rootLayout, tvName, tvNumber);
                        return new ContactViewHolder(binding);
                    }
                }
            }
        }
        // Reached only when a lookup returned null; if tv_name is absent, missingId is
        // R.id.tv_name at that point and the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(contactItemView.getResources().getResourceName(missingId)));
    }

    /**
     * Binds the RecyclerView viewHolder with contact items and adds onClicks
     * @param holder The ViewHolder that holds the View for the contact item
     * @param position The position of the contact within the Adapter's contact list.
     */
    @Override
    public void onBindViewHolder(@NonNull ContactViewHolder holder, int position) {
        ContactEntity contactEntity = contacts.get(position);
        ItemContactBinding itemBinding = holder.binding;
        itemBinding.tvName.setText(contactEntity.getContactName());
        itemBinding.tvNumber.setText(contactEntity.getPhoneNumber());

        // Clearing the background in the else branch also removes a highlight left on a recycled
        // row.
        if (selectionEnabled & (selectedContacts.contains(contacts.get(holder.getAbsoluteAdapterPosition())))) {
            itemBinding.root.setBackground(AppCompatResources.getDrawable(itemBinding.root.getContext(), R.drawable.selected_item_background));
        } else {
            itemBinding.root.setBackground(null);
        }

        // New listeners are made on every bind; each one reads the contact at click time from the
        // holder's current position.
        itemBinding.root.setOnClickListener(new ItemClickListener(holder, this));
        itemBinding.ibCall.setOnClickListener(new CallClickListener(holder, this));
        itemBinding.ibMessage.setOnClickListener(new MessageClickListener(holder, this));
    }

    @Override
    public int getItemCount() {
        return contacts.size();
    }

    /**
     * Inner class so it can read and change the adapter's selection state and call
     * notifyItemChanged.
     */
    public final class ContactViewHolder extends RecyclerView.ViewHolder {

        public final ItemContactBinding binding;

        public ContactViewHolder(@NonNull ItemContactBinding binding) {
            super(binding.root);
            this.binding = binding;
        }

        /**
         * Returns true when the click was consumed by selection. With selection on and the contact
         * absent, it is added, the row is redrawn and the listener gets the enlarged set. With
         * selection off, nothing changes and false lets the caller forward the click.
         */
        public final boolean toggleSelection(ContactEntity contactEntity) {
            if (selectionEnabled) {
                if (selectedContacts.contains(contactEntity)) {
                    selectedContacts.remove(contactEntity);
                } else {
                    selectedContacts.add(contactEntity);
                }

                notifyItemChanged(getAbsoluteAdapterPosition());
                if (listener != null) {
                    // The listener receives the adapter's own set, not a copy.
                    listener.onSelectionChanged(selectedContacts);
                }
                return true;
            }
            return false;
        }

    } // END ContactViewHolder

}
