package documentcallbacks

import com.solvobex.calculator.photo.vault.ui.fragments.files.AddDocumentFragment
import model.DocumentFile

/**
 * The open icon of an add-documents row: opens the document in another app.
 */
class OpenDocumentCallback(val fragment: AddDocumentFragment) : (DocumentFile) -> Unit {
    override fun invoke(file: DocumentFile) {
        AddDocumentFragment.openDocumentWithIntent(fragment, file)
    }
}
