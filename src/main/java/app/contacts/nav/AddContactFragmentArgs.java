/*
 * Rebuilds the add-contact screen's arguments from the Bundle that navigation delivers and keeps
 * the single "contact" entry in a map read through getContact. fromBundle is the factory; it fails
 * fast when the key is missing but accepts a key whose value is null. equals, hashCode and
 * toString all work on that one contact.
 */
package app.contacts.nav;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

import java.io.Serializable;
import java.util.HashMap;

public class AddContactFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static AddContactFragmentArgs fromBundle(Bundle bundle) {
        AddContactFragmentArgs addContactFragmentArgs = new AddContactFragmentArgs();
        // The class loader is set before reading so the stored ContactEntity can be unmarshalled
        // with this app's classes rather than a default loader.
        bundle.setClassLoader(AddContactFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("contact")) {
            // Tests the class, not the value, so a stored null passes and getContact later returns
            // null.
            if (Parcelable.class.isAssignableFrom(ContactEntity.class) || Serializable.class.isAssignableFrom(ContactEntity.class)) {
                ContactEntity contactEntity = (ContactEntity) bundle.get("contact");
                addContactFragmentArgs.arguments.put("contact", contactEntity);
                return addContactFragmentArgs;
            }
            throw new UnsupportedOperationException(ContactEntity.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
        } else {
            // "contact" has no default, so a bundle without the key is rejected here instead of
            // producing args with no entry.
            throw new IllegalArgumentException("Required argument \"contact\" is missing and does not have an android:defaultValue");
        }
    }

    public ContactEntity getContact() {
        return (ContactEntity) this.arguments.get("contact");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && AddContactFragmentArgs.class == obj.getClass()) {
            AddContactFragmentArgs addContactFragmentArgs = (AddContactFragmentArgs) obj;
            if (this.arguments.containsKey("contact") != addContactFragmentArgs.arguments.containsKey("contact")) {
                return false;
            }
            return getContact() != null ? getContact().equals(addContactFragmentArgs.getContact()) : addContactFragmentArgs.getContact() == null;
        } else {
            return false;
        }
    }

    public int hashCode() {
        // Example: a null contact hashes to 31; otherwise the result is 31 plus the contact's own
        // hash, wrapping on int overflow.
        return 31 + (getContact() != null ? getContact().hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = new StringBuilder("AddContactFragmentArgs{contact=");
        sb.append(getContact());
        sb.append("}");
        return sb.toString();
    }
}
