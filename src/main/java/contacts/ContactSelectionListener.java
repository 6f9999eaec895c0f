/*
 * Callbacks from the contact adapter: selection changes with the full selected set, and row, call
 * or message clicks when selection is off.
 */
package contacts;

import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

import java.util.Set;

public interface ContactSelectionListener {
    void onSelectionChanged(Set<ContactEntity> selectedContacts);
    void onItemClick(ContactEntity contactEntity);
    void onCallClick(ContactEntity contactEntity);
    void onMessageClick(ContactEntity contactEntity);
}
