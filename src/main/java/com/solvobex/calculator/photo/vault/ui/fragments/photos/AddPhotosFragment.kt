/*
 * Shows the device's image folders in one list and the chosen folder's images in a grid, and lets
 * the user pick images and hide them through the options menu. Folder data comes from the view
 * model's folders LiveData. It is kept in imagesByFolder and turned into FolderItem rows for
 * folderAdapter. A folder click copies that folder's images into imageAdapter. Selection changes
 * go back to the view model and into the menu title. The view model holds folderPosition and
 * selectedFiles, and the fragment restores both into the adapters each time its view is created.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.photos

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast

import androidx.appcompat.content.res.AppCompatResources
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import folders.FolderAdapter
import folders.FolderClickListener
import folders.FolderItem
import adapters.ImageAdapter
import folders.SelectionListener

import premium.PremiumManager
import ads.ViewerVisit

import vault.fragments.BaseFragment

import callbacks.SessionLifecycleCallbacks

import com.solvobex.calculator.photo.vault.R
import com.solvobex.calculator.photo.vault.obj.MyFile
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenSingeImageViewerActivity

import databinding.FragmentAddPhotosBinding

import app.vault.ui.GridSpacingItemDecoration

import model.ImageFile

import files.FileUtils

import app.vault.viewmodel.ImageViewModel

class AddPhotosFragment : BaseFragment(R.layout.fragment_add_photos),
    SelectionListener,
    FolderClickListener {

    /**
     * Filled only by the folders observer, so a folder click before the first emission finds
     * nothing and leaves the grid empty.
     */
    private var imagesByFolder: Map<String, List<ImageFile>>? = null
    private lateinit var binding: FragmentAddPhotosBinding

    val imageAdapter = ImageAdapter()
    private val folderAdapter = FolderAdapter()
    /**
     * Scoped to this fragment through ViewModelProvider(this), so the selection and folder
     * position outlive a rebuilt view.
     */
    override val viewModel: ImageViewModel by lazy { ViewModelProvider(this).get(ImageViewModel::class.java) }
    /**
     * Assigned only in onCreateOptionsMenu; selection callbacks can arrive earlier, which is why
     * updateHideMenuTitle checks isInitialized.
     */
    private lateinit var menu: Menu

    /**
     * With 3 images selected the title becomes "(3) " followed by the hide string; with 0 it stays
     * the plain string.
     */
    private fun updateHideMenuTitle(noOfSelectedImages: Int) {
        var menuTitle = getString(R.string.hide)
        if (noOfSelectedImages > 0) {
            menuTitle = "($noOfSelectedImages) $menuTitle"
        }
        val hideMenuItem =
            if (::menu.isInitialized) menu.findItem(R.id.menu_hide) else null
        hideMenuItem?.title = menuTitle
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.hide_photo_menu, menu)
        this.menu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_hide -> {
                if (imageAdapter.selected.isEmpty()) {
                    Toast.makeText(
                        context,
                        getString(R.string.select_image_to_hide),
                        Toast.LENGTH_LONG
                    ).show()
                    // Returning false leaves the item unconsumed when nothing is selected, so only
                    // the toast appears.
                    false
                } else {
                    viewModel.hideSelected()
                    true
                }
            }
            else -> false
        }
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        // Runs before the menu is shown and reads the count from the view model, so a selection
        // restored after recreation is reflected in the title.
        updateHideMenuTitle(noOfSelectedImages = viewModel.selectedFiles.size)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)
        binding = FragmentAddPhotosBinding.bind(view)
        binding.rvImages.apply {
            // Computed once and shared by the spacing decoration and the layout manager, so the
            // spacing matches the real number of columns.
            val columnCount = FileUtils.columnCount(requireContext(), 110f)
            addItemDecoration(
                GridSpacingItemDecoration(
                    columnCount,
                    20,
                    true
                )
            )
            layoutManager = GridLayoutManager(requireContext(), columnCount)
            adapter = imageAdapter
        }

        binding.rvFiles.apply {
            val dividerItemDecoration = DividerItemDecoration(
                context,
                (layoutManager as LinearLayoutManager).orientation
            )
            // If the drawable cannot be loaded, the decoration keeps its default divider.
            AppCompatResources.getDrawable(requireContext(), R.drawable.divider_linear_layout)?.let {
                dividerItemDecoration.setDrawable(it)
            }
            addItemDecoration(dividerItemDecoration)
            adapter = folderAdapter
        }

        // Restores the highlighted row before folder data arrives.
        folderAdapter.selectedPosition = viewModel.folderPosition
        folderAdapter.notifyItemChanged(folderAdapter.selectedPosition)
        imageAdapter.setSelectedFiles(viewModel.selectedFiles)

        // Each emission rebuilds the whole folder list; the map's iteration order decides the row
        // order and therefore what folderPosition indexes.
        viewModel.folders.observe(viewLifecycleOwner) { folders ->
            imagesByFolder = folders
            val keysList = ArrayList<FolderItem>()
            for (entry: Map.Entry<String, List<ImageFile>> in folders.entries) {
                val key: String = entry.key // e.g. /storage/emulated/0/DCIM
                val listOfFiles: List<ImageFile> = entry.value
                // first() throws on an empty list, so every folder in the map must hold at least
                // one image; that first image supplies coverPath and coverFolderName.
                val imageFile = listOfFiles.first()
                // A key with no slash gives lastIndexOf = -1, so the whole key becomes the name.
                val folderName =
                    entry.key.substring(entry.key.lastIndexOf("/") + 1) // e.g. DCIM
                val folderItem = FolderItem(
                    folderName,
                    folderPath = key,
                    fileCount = listOfFiles.size,
                    coverPath = imageFile.currentPath,
                    coverFolderName = imageFile.folderName
                )
                keysList.add(folderItem)
            }
            folderAdapter.setItems(keysList)
            // A device without photos has no folder to pick.
            if (viewModel.folderPosition in keysList.indices) {
                folderAdapter.setSelectedFolder(
                    folderItem = keysList[viewModel.folderPosition], folderPos = viewModel.folderPosition
                )
            }
        }

        folderAdapter.setClickListener(this)
        imageAdapter.selectionListener = this
    }

    override fun onSelectionChanged(selectedFiles: Set<MyFile>) {
        Log.i("ImagePicker", "onImageClickListener: no of images: ${selectedFiles.size}")
        updateHideMenuTitle(selectedFiles.size)
        viewModel.selectFiles(selectedFiles)
    }

    override fun onFolderClick(folder: FolderItem, index: Int) {
        // Stored first so that a recreated view highlights this folder again.
        viewModel.folderPosition = index
        val files = arrayListOf<ImageFile>()
        // Linear scan for the entry whose key equals the clicked folder's path; at most one entry
        // can match because map keys are unique.
        imagesByFolder?.forEach {
            if (it.key == folder.folderPath) {
                files.addAll(it.value)
            }
        }
        Log.i("ImagePicker", "setAllImages:  ${files.map { it.currentPath }}")

        // The grid's items are replaced in place, and then the saved selection is applied again so
        // that images selected earlier show as selected in this folder.
        imageAdapter.items.clear()
        imageAdapter.items.addAll(files)
        imageAdapter.notifyDataSetChanged()
        imageAdapter.setSelectedFiles(viewModel.selectedFiles)
    }

    override fun onFileOpened(file: MyFile) {
        val intent = Intent(requireContext(), FullScreenSingeImageViewerActivity::class.java)
        intent.putExtra(FullScreenSingeImageViewerActivity.EXTRA_IMAGE_FILE, file)
        // With no attached activity, neither the callbacks nor the viewer are started.
        activity?.let {
            val viewerVisit = ViewerVisit(PremiumManager.getInstance())
            val currentActivityName = it::class.simpleName
            // A new SessionLifecycleCallbacks is registered on the application every time a file
            // is opened, before the viewer activity starts.
            it.application.registerActivityLifecycleCallbacks(
                SessionLifecycleCallbacks(it, currentActivityName, viewerVisit)
            )
            startActivity(intent)
        }
    }
}
