package app.data;

import androidx.lifecycle.LiveData;

import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

import java.util.List;

/**
 * Data access for the contacts table; writes run on the caller's thread, off the main thread.
 */
public interface ContactDao {
    void insert(ContactEntity contactEntity);

    void update(ContactEntity contactEntity);

    void delete(ContactEntity contactEntity);

    LiveData<List<ContactEntity>> getAllContacts();
}
