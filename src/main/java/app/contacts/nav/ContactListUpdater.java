/*
 * Receives a new contact list and shows it. It switches the empty-state layout on or off, gives
 * the list to the fragment's adapter and redraws. It reads the fragment's binding and adapter
 * fields directly, so it must run only while the fragment's binding is set.
 */
package app.contacts.nav;

import android.view.View;

import com.solvobex.calculator.photo.vault.ui.fragments.contacts.ContactsFragment;

import contacts.ContactAdapter;

import ui.binding.NotesFragmentBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ContactListUpdater extends Lambda implements Function1 {

    public final ContactsFragment fragment;

    public ContactListUpdater(ContactsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        NotesFragmentBinding binding;

        binding = fragment.binding;
        if (binding != null) {
            binding.emptyLayout.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
            ContactAdapter adapter = fragment.adapter;
            adapter.contacts = list;
            // The whole list is swapped at once with no per-item change information, so every row
            // is rebound.
            adapter.notifyDataSetChanged();
            return Unit.INSTANCE;
        } else {
            // An unset binding throws UninitializedPropertyAccessException naming "binding"; the
            // throw null after it is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
