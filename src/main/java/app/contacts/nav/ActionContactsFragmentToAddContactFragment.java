/*
 * Describes the navigation from the contacts screen to the add-contact screen by storing one
 * contact under the "contact" key in a map. The Navigation component reads getActionId and
 * getArguments to perform the move, and getArguments packs that contact into a Bundle as a
 * Parcelable or a Serializable, whichever ContactEntity implements. equals and hashCode work on
 * the action and the contact, so two directions carrying equal contacts match.
 */
package app.contacts.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

import java.io.Serializable;
import java.util.HashMap;

import androidx.navigation.NavOptions;

public class ActionContactsFragmentToAddContactFragment implements NavDirections {
    /**
     * Raw map keyed by argument name. The constructor always puts "contact", even when it is null,
     * so every instance built here has the key.
     */
    public final HashMap arguments = new HashMap();

    // The second argument is not used.
    public ActionContactsFragmentToAddContactFragment(ContactEntity contact, NavOptions navOptions) {
        this.arguments.put("contact", contact);
    }

    @Override
    public int getActionId() {
        return R.id.action_contactsFragment_to_addContactFragment;
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("contact")) {
            ContactEntity contactEntity = (ContactEntity) this.arguments.get("contact");
            // A null contact takes the Parcelable branch whatever ContactEntity implements. The
            // bundle then still holds the "contact" key with a null value, which the receiving
            // side reads back as null.
            if (Parcelable.class.isAssignableFrom(ContactEntity.class) || contactEntity == null) {
                bundle.putParcelable("contact", (Parcelable) Parcelable.class.cast(contactEntity));
            } else if (Serializable.class.isAssignableFrom(ContactEntity.class)) {
                bundle.putSerializable("contact", (Serializable) Serializable.class.cast(contactEntity));
            } else {
                // Reached only if ContactEntity implements neither interface; the test is on the
                // class, not on the stored value.
                throw new UnsupportedOperationException(ContactEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }


    public ContactEntity getContact() {
        return (ContactEntity) this.arguments.get("contact");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && ActionContactsFragmentToAddContactFragment.class == obj.getClass()) {
            ActionContactsFragmentToAddContactFragment actionContactsFragmentToAddContactFragment = (ActionContactsFragmentToAddContactFragment) obj;
            // Key presence is compared first, so a direction whose map lacks "contact" never
            // equals one holding a null contact.
            if (this.arguments.containsKey("contact") != actionContactsFragmentToAddContactFragment.arguments.containsKey("contact")) {
                return false;
            }
            return getContact() != null ? getContact().equals(actionContactsFragmentToAddContactFragment.getContact()) : actionContactsFragmentToAddContactFragment.getContact() == null;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // int arithmetic, which wraps on overflow. A null contact gives 31 * 31 + the action id.
        return ((getContact() != null ? getContact().hashCode() : 0) + 31) * 31 + getActionId();
    }

    public String toString() {
        return "ActionContactsFragmentToAddContactFragment(actionId=" + getActionId() + "){contact=" + getContact() + "}";
    }
}
