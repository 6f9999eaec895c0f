/*
 * Shows video folders in a list and the videos of the chosen folder in a grid, and lets the user
 * tick videos and hide them. Folder data arrives through the view model's folders stream, which is
 * handed to a VideoFoldersCallback. A folder click fills the grid from itemsByFolder by matching
 * the folder name. Each change in ticked videos is pushed to the view model and shown in the hide
 * menu title. The hide menu item then asks the view model to hide the selection.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.video

import folders.FolderAdapter
import folders.FolderClickListener
import folders.FolderItem
import adapters.ImageAdapter
import folders.SelectionListener
import android.os.Bundle
import android.util.Log
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import vault.fragments.BaseFragment
import com.solvobex.calculator.photo.vault.R
import com.solvobex.calculator.photo.vault.obj.MyFile
import databinding.FragmentVideoAddBinding
import app.vault.ui.GridSpacingItemDecoration
import model.VideoFile
import androidx.appcompat.content.res.AppCompatResources
import files.FileUtils
import app.video.ui.ActionToVideoViewer
import app.video.ui.VideoFoldersCallback
import app.vault.viewmodel.VideoViewModel

class AddVideosFragment : BaseFragment(R.layout.fragment_video_add), SelectionListener,
    FolderClickListener {

    /**
     * The view model is scoped to this fragment, so folderPosition and selectedFiles outlive a
     * recreated view and are read back in onViewCreated.
     */
    override val viewModel by lazy { ViewModelProvider(this).get(VideoViewModel::class.java) }

    val folderAdapter = FolderAdapter()
    private val imageAdapter = ImageAdapter()

    private lateinit var binding: FragmentVideoAddBinding
    /**
     * Maps a folder name to its videos. While it is null, a folder click leaves the grid empty.
     */
    var itemsByFolder: Map<String, List<VideoFile>>? = null
    /**
     * Kept so the hide item can be retitled outside the menu callbacks. Before onCreateOptionsMenu
     * it is null and title updates do nothing.
     */
    private var optionsMenu: Menu? = null

    override fun onFileOpened(file: MyFile) {
        val action = ActionToVideoViewer(file)
        NavHostFragment.findNavController(this).navigate(action)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHasOptionsMenu(true)

        binding = FragmentVideoAddBinding.bind(view)

            binding.rvImages.let {
                // One column count feeds both the spacing decoration and the grid layout manager,
                // so the gaps line up with the columns.
                val columnCount = FileUtils.columnCount(requireContext(), 110f)
                it.addItemDecoration(
                    GridSpacingItemDecoration(
                        columnCount,
                        20,
                        true
                    )
                )
                it.layoutManager =
                    GridLayoutManager(
                        requireContext(),
                        columnCount
                    )
                it.adapter = imageAdapter
            }

            binding.rvFiles.let {
                it.addItemDecoration(
                    DividerItemDecoration(
                        it.context,
                        (it.layoutManager as LinearLayoutManager).orientation
                    ).apply {
                        AppCompatResources.getDrawable(requireContext(), R.drawable.divider_linear_layout)
                            ?.let { each -> setDrawable(each) }
                    }
                )
                it.adapter = folderAdapter

                // Restores the highlighted folder from viewModel.folderPosition, which onFolderClick
                // stores, so the choice survives the view being recreated while the view model
                // lives on.
                folderAdapter.selectedPosition = viewModel.folderPosition
                // Redraws only the restored row so its highlight appears without rebinding the
                // whole list.
                folderAdapter.notifyItemChanged(folderAdapter.selectedPosition)
                imageAdapter.setSelectedFiles(viewModel.selectedFiles)
            }

        val foldersCallback = VideoFoldersCallback(this)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, which avoids
        // touching a stale binding.
        viewModel.folders.observe(viewLifecycleOwner) { foldersCallback.invoke(it) }


        folderAdapter.setClickListener(this)
        imageAdapter.selectionListener = this
    }

    override fun onFolderClick(folder: FolderItem, position: Int) {
        Log.i(TAG, "onFileClickListener: file position: $position")
        viewModel.folderPosition = position

        val list = mutableListOf<VideoFile>()
        // Map keys are unique, so at most one entry matches. For example, a folder named Camera
        // with 3 videos puts exactly those 3 in the grid. A name with no entry clears the grid.
        itemsByFolder?.toMap()?.forEach { entry ->
            if (entry.key == folder.name) {
                entry.value.forEach {
                    list.add(it)
                }
            }
        }
        imageAdapter.items.clear()
        imageAdapter.items.addAll(list)
        imageAdapter.notifyDataSetChanged()
        // Reapplied after the items are replaced, so videos ticked earlier stay ticked when their
        // folder is shown again.
        imageAdapter.setSelectedFiles(viewModel.selectedFiles)
    }

    override fun onSelectionChanged(selectedFiles: Set<MyFile>) {
        Log.i(TAG, "onImageClickListener: no of images: ${selectedFiles.size}")
        updateHideMenuTitle(selectedFiles.size)
        // publish selected images to view model.
        viewModel.selectFiles(selectedFiles)
        Log.i("VideosViewModel", "addImages: in view model size: ${selectedFiles.size}")
    }

    /**
     * With 3 ticked videos the title becomes "(3) " followed by the hide string. With 0 ticked it
     * is the hide string alone.
     */
    private fun updateHideMenuTitle(tickedVideos: Int) {
        var title = getString(R.string.hide)
        if (tickedVideos > 0) {
            title = "($tickedVideos) $title"
        }
        optionsMenu?.findItem(R.id.menu_hide)?.title = title
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.hide_photo_menu, menu)
        optionsMenu = menu
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // Rebuilds the title from the view model's count, so it is right after the menu is
        // recreated.
        updateHideMenuTitle(viewModel.selectedFiles.size)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            R.id.menu_hide -> {
                // An empty adapter selection shows a toast and returns false, so nothing is
                // hidden.
                if (imageAdapter.selected.isEmpty()) {
                    Toast.makeText(
                        context,
                        getString(R.string.select_item_to_hide),
                        Toast.LENGTH_LONG
                    ).show()
                    false
                } else {
                    viewModel.hideSelected()
                    true
                }
            }
            else -> false
        }
    }

    companion object {
        private const val TAG = "AddVideosFragment"
    }
}
