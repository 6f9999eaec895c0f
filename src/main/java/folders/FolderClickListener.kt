package folders

/** Told which folder of the add screens' folder list was picked. */
interface FolderClickListener {
    fun onFolderClick(folder: FolderItem, position: Int)
}
