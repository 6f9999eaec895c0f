package audiocallbacks

import com.solvobex.calculator.photo.vault.ui.fragments.audio.AddAudioFragment
import folders.FolderItem
import model.AudioFile

/**
 * Fills the add-audio folder list from the device's audio grouped by folder, and shows the
 * folder picked before (viewModel.folderPosition) again.
 */
class AudioFoldersCallback(val fragment: AddAudioFragment) : (Map<String, List<AudioFile>>) -> Unit {
    override fun invoke(folders: Map<String, List<AudioFile>>) {
        fragment.folderFiles = folders
        val items = folders.map { FolderItem(it.key, it.value.size) }
        fragment.folderAdapter.setItems(items)
        if (fragment.viewModel.folderPosition in items.indices) {
            fragment.folderAdapter.setSelectedFolder(items[fragment.viewModel.folderPosition], fragment.viewModel.folderPosition)
        }
    }
}
