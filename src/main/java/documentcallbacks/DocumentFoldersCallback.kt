package documentcallbacks

import com.solvobex.calculator.photo.vault.ui.fragments.files.AddDocumentFragment
import folders.FolderItem
import model.DocumentFile

/**
 * Fills the add-documents folder list from the device's documents grouped by folder, and shows
 * the folder picked before (viewModel.folderPosition) again.
 */
class DocumentFoldersCallback(val fragment: AddDocumentFragment) : (Map<String, List<DocumentFile>>) -> Unit {
    override fun invoke(folders: Map<String, List<DocumentFile>>) {
        fragment.folderFiles = folders
        val items = folders.map { FolderItem(it.key, it.value.size) }
        fragment.folderAdapter.setItems(items)
        if (fragment.viewModel.folderPosition in items.indices) {
            fragment.folderAdapter.setSelectedFolder(items[fragment.viewModel.folderPosition], fragment.viewModel.folderPosition)
        }
    }
}
