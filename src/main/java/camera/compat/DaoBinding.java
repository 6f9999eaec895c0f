package camera.compat;

import app.data.ContactDao;
import checks.ArgChecker;

public class DaoBinding {
    public final Object dao;
    public final Object daoResult;

    public DaoBinding(ContactDao contactDao) {
        ArgChecker.checkNotNull(contactDao, "dao");
        dao = contactDao;
        // Calls getAllContacts() once, so constructing the binding already fetches the list.
        daoResult = ((ContactDao) contactDao).getAllContacts();
    }
}
