package folders

/**
 * One folder of the device in the add screens' folder list: its name, how many files it holds,
 * its full path (the key the files are grouped by) and its first file, shown as its picture.
 */
data class FolderItem @JvmOverloads constructor(
    val name: String,
    val fileCount: Int,
    val folderPath: String = name,
    val coverPath: String? = null,
    val coverFolderName: String? = null
)
