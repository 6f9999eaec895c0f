package camera.compat;

import app.data.ContactDao;
import checks.ArgChecker;

public class DaoBinding {
    public final Object dao;
    public final Object daoResult;

    public DaoBinding(ContactDao contactDao) {
        ArgChecker.checkNotNull(contactDao, "dao");
        dao = contactDao;
        // Calls load() once, so constructing the binding already performs the load.
        daoResult = ((ContactDao) contactDao).load();
    }
}
