package folders

import com.solvobex.calculator.photo.vault.obj.MyFile

/** Told when a file of an add screen's list is opened and when the selection changes. */
interface SelectionListener {
    fun onFileOpened(file: MyFile)

    fun onSelectionChanged(selectedFiles: Set<MyFile>)
}
