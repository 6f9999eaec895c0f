/*
 * Turns file events into changes to the document table. A chosen file is converted to a
 * DocumentEntity and inserted, and a removed file is converted the same way and deleted by its id.
 * The list LiveData is taken once in the constructor, and its observers see later inserts and
 * deletes.
 */
package app.document;

import android.util.Log;

import androidx.lifecycle.LiveData;

import model.DocumentFile;

import app.ratebar.ViewUtilsImpl;

import com.solvobex.calculator.photo.vault.obj.MyFile;

import java.util.List;

import checks.ArgChecker;

import db.FileListener;

public final class DocumentRepository implements FileListener {

    public final LiveData<List<DocumentEntity>> documents;
    public final DocumentDao documentDao;

    public DocumentRepository(DocumentDao documentDao) {
        ArgChecker.checkNotNullParameter(documentDao, "documentDao");
        this.documentDao = documentDao;
        this.documents = this.documentDao.getAllDocuments();
    }

    @Override
    public void onFileRemoved(MyFile file) {
        ArgChecker.checkNotNullParameter(file, "file");
        Log.i("DocumentRepository", "delete: called: " + file);
        // The cast requires the MyFile to be a DocumentFile, or it throws ClassCastException. The
        // DAO asserts it is off the main thread, so these callbacks must be invoked from a
        // background thread.
        this.documentDao.delete(ViewUtilsImpl.toDocumentEntity((DocumentFile) file));
    }

    @Override
    public void onFileChosen(MyFile file) {
        ArgChecker.checkNotNullParameter(file, "file");
        Log.i("DocumentRepository", "add: adding: " + file);
        this.documentDao.insert(ViewUtilsImpl.toDocumentEntity((DocumentFile) file));
    }
}
