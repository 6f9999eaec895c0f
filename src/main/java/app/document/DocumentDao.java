/*
 * Declares insert, delete and observable list-all operations on document entities, implemented
 * over Room by DocumentDaoImpl.
 */
package app.document;

import androidx.lifecycle.LiveData;

import java.util.List;

public interface DocumentDao {
    void insert(DocumentEntity documentEntity);

    void delete(DocumentEntity documentEntity);

    LiveData<List<DocumentEntity>> getAllDocuments();
}
