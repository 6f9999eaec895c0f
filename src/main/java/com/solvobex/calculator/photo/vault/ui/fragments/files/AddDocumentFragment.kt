/*
 * Lets the user browse device documents by folder, select some to hide through DocumentViewModel,
 * or open one in another app. onViewCreated binds the folder and document lists, restores the
 * highlighted folder and the selection from the view model, and observes folders through
 * DocumentFoldersCallback. A folder click fills DocumentListAdapter from folderFiles and scrolls
 * to the top. Selection changes update the view model and the hide item's count, and the hide
 * action needs a non-empty adapter selection. openDocumentWithIntent builds a view intent for a
 * document's content URI and starts it through a chooser.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.files

import premium.PremiumManager
import android.content.ContentUris
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import com.solvobex.calculator.photo.vault.R
import com.solvobex.calculator.photo.vault.obj.MyFile
import ui.binding.EngineLoadCallback
import app.documents.ui.DocumentListAdapter
import documentcallbacks.DocumentFoldersCallback
import documentcallbacks.OpenDocumentCallback
import folders.FolderAdapter
import folders.FolderClickListener
import folders.FolderItem
import folders.SelectionListener
import vault.fragments.BaseFragment
import vault.fragments.ObserverAdapter
import model.DocumentFile
import app.vault.viewmodel.DocumentViewModel

class AddDocumentFragment : BaseFragment(R.layout.fragment_add_documents),
    SelectionListener, FolderClickListener {


    /**
     * Lazy and scoped to this fragment, so the selection and folder position outlive view
     * rebuilds.
     */
    override val viewModel: DocumentViewModel by lazy { ViewModelProvider(this).get(DocumentViewModel::class.java) }

    val documentAdapter = DocumentListAdapter()
    val folderAdapter: FolderAdapter = FolderAdapter()

    companion object {

        // The URI is file.collection with file.id appended as its last path segment; for example,
        // id 42 adds "/42".
        fun openDocumentWithIntent(fragment: AddDocumentFragment, file: DocumentFile) {

            // The device document's own MediaStore row.
            val uri = ContentUris.withAppendedId(file.collection, file.id.toLong())
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // setDataAndType is used because setting only the type would clear the data; it keeps
            // the same URI and adds file.mimeType.
            intent.setDataAndType(uri, file.mimeType)
            // Lets the app chosen by the user read the content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            // Starts the viewer as a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // The ad call comes before the chooser is started.
            PremiumManager.getInstance().showAd()
            fragment.startActivity(Intent.createChooser(intent, null))
        }
    }


    override fun onFileOpened(file: MyFile) {}

    /**
     * The log message is followed by the label update, then the set is stored where
     * onPrepareOptionsMenu and onViewCreated read it.
     */
    override fun onSelectionChanged(selectedFiles: Set<MyFile>) {
        Log.i(
            "AddDocumentFragment",
            "onImageClickListener: no of images: " + selectedFiles.size
        )

        updateHideTitle(selectedFiles.size)

        viewModel.selectFiles(selectedFiles)
    }

    /**
     * Bound in onViewCreated; as a lateinit it throws if onFolderClick uses it before then.
     */
    lateinit var binding: EngineLoadCallback
    var folderFiles: Map<String, List<DocumentFile>>? = null

    /**
     * The folder position is kept in viewModel.folderPosition so the highlighted folder survives the view
     * being rebuilt. An unknown name or null folderFiles yields an empty list.
     */
    override fun onFolderClick(folder: FolderItem, position: Int) {
        viewModel.folderPosition = position
        val filesInFolder = mutableListOf<DocumentFile>()
        folderFiles?.forEach {
            if (it.key == folder.name) {
                it.value.forEach {
                    filesInFolder.add(it)
                }
            }
        }
        Log.i(
            "AddDocumentFragment", "onFileClickListener: file position: $position"
        )
        // The whole list is replaced and redrawn, and selection is not re-applied here.
        documentAdapter.documents = filesInFolder
        documentAdapter.notifyDataSetChanged()
        // Resets the scroll so a newly opened folder starts at its first document.
        binding.documentList.scrollToPosition(0)
    }


    var optionsMenu: Menu? = null


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.hide_photo_menu, menu)
        optionsMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_hide) {
            // Reads the adapter's selection rather than the view model's, and shows a toast when
            // it is empty.
            if (documentAdapter.selectedFiles.isEmpty()) {
                Toast.makeText(
                    context, getString(R.string.select_item_to_hide), Toast.LENGTH_LONG
                ).show()
                return false
            }

            viewModel.hideSelected()
            return true
        }
        return false
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        val count = viewModel.selectedFiles.size
        updateHideTitle(count)
    }

    /**
     * For example, a count of 2 gives "(2) " followed by the hide string, while 0 leaves the plain
     * string.
     */
    fun updateHideTitle(count: Int) {
        var title = getString(R.string.hide)
        if (count > 0) {
            title = "($count) $title"
        }
        val hideButton = optionsMenu?.findItem(R.id.menu_hide)
        if (hideButton != null) {
            hideButton.title = title
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        binding = EngineLoadCallback.bind(view)

        binding.documentList.layoutManager = LinearLayoutManager(requireContext())
        binding.documentList.adapter = documentAdapter
        // folderList must already have a LinearLayoutManager from its layout, because none is set
        // here and the cast throws otherwise.
        val dividerItemDecoration = DividerItemDecoration(
            binding.folderList.context, (binding.folderList.layoutManager as LinearLayoutManager).orientation
        )
        // If the drawable is missing, the default divider is kept and nothing is logged.
        ContextCompat.getDrawable(
            requireContext(), R.drawable.divider_linear_layout
        )?.let { dividerItemDecoration.setDrawable(it) }
        binding.folderList.addItemDecoration(dividerItemDecoration)
        binding.folderList.adapter = folderAdapter
        // Restores the highlight stored by onFolderClick and redraws that row.
        folderAdapter.selectedPosition = viewModel.folderPosition
        folderAdapter.notifyItemChanged(folderAdapter.selectedPosition)

        // Mark the documents that are already selected in the view model
        for (file in viewModel.selectedFiles) {
            // Matching uses ==, and only documents the adapter holds at this moment are checked,
            // so an empty adapter marks nothing.
            for (document in documentAdapter.documents) {
                if (file == document) {
                    documentAdapter.selectedFiles.add(document)
                }
            }
        }
        // A full redraw is needed because rows can be marked anywhere in the list.
        documentAdapter.notifyDataSetChanged()

        // Tied to viewLifecycleOwner, so folder updates stop when this view is destroyed.
        viewModel.folders.observe(
            viewLifecycleOwner, ObserverAdapter(DocumentFoldersCallback(
                this
            )
            )
        )

        folderAdapter.setClickListener(this)
        documentAdapter.selectionListener = this
        // The open action on a row is handed to OpenDocumentCallback with this fragment.
        documentAdapter.onOpenClick = OpenDocumentCallback(
            this
        )

    }
}
