package app.data;

import androidx.lifecycle.LiveData;

import checks.ArgChecker;

import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;

import java.util.List;

public class ContactRepository {
    public final ContactDao dao;
    public final LiveData<List<ContactEntity>> contacts;

    public ContactRepository(ContactDao contactDao) {
        ArgChecker.checkNotNull(contactDao, "dao");
        dao = contactDao;
        // Calls getAllContacts() once, so constructing the repository already fetches the list.
        contacts = contactDao.getAllContacts();
    }
}
