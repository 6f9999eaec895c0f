/*
 * Lets the user pick audio files from device folders and hide the chosen ones through
 * AudioViewModel. onViewCreated sets up a folder list (rvFiles) and a file list (rvImages), and
 * observes the view model's folders through AudioFoldersCallback. A folder click fills
 * AddAudioAdapter from folderFiles. Each selection change goes back to the view model and relabels
 * the menu's hide item with the count. Selected files and the highlighted folder position are kept
 * in the view model, so they are re-applied when the view is rebuilt.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.audio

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
import ui.audio.AddAudioAdapter
import audiocallbacks.AudioFoldersCallback
import audiocallbacks.PlayAudioCallback
import com.solvobex.calculator.photo.vault.R
import com.solvobex.calculator.photo.vault.obj.MyFile
import ui.binding.FragmentAddAudioBinding
import folders.FolderAdapter
import folders.FolderClickListener
import folders.FolderItem
import folders.SelectionListener
import vault.fragments.BaseFragment
import vault.fragments.ObserverAdapter
import model.AudioFile
import app.dialogs.AudioPlayerSheet
import app.vault.viewmodel.AudioViewModel

class AddAudioFragment : BaseFragment(R.layout.fragment_add_audio),
    SelectionListener, FolderClickListener {

    /**
     * Taken from AudioPlayerSheet.instance when the fragment object is constructed, not each time
     * the view is created.
     */
    val audioPlayerSheet: AudioPlayerSheet = AudioPlayerSheet.instance

    companion object {
        private const val TAG = "AddAudioFragment2"

    }


    /**
     * Lazy, so the provider scoped to this fragment is resolved on first use; the same view model
     * outlives view rebuilds.
     */
    override val viewModel: AudioViewModel by lazy { ViewModelProvider(this).get(AudioViewModel::class.java) }

    val audioAdapter = AddAudioAdapter()
    val folderAdapter: FolderAdapter = FolderAdapter()

    override fun onFileOpened(file: MyFile) {}

    /**
     * The menu label is updated first, then the set is stored in the view model, which
     * onPrepareOptionsMenu and onFolderClick read back.
     */
    override fun onSelectionChanged(selectedFiles: Set<MyFile>) {
        updateHideTitle(selectedFiles.size)
        viewModel.selectFiles(selectedFiles)

    }

    lateinit var binding: FragmentAddAudioBinding
    /**
     * Keyed by folder name; while it is null, onFolderClick shows an empty list.
     */
    var folderFiles: Map<String, List<AudioFile>>? = null

    /**
     * The folder position is stored in viewModel.folderPosition so onViewCreated can highlight the same
     * folder again after the view is rebuilt.
     */
    override fun onFolderClick(folder: FolderItem, position: Int) {
        viewModel.folderPosition = position
        val filesInFolder = mutableListOf<AudioFile>()
        // Only the entry whose key equals folder.name is copied, so a name with no entry leaves
        // the adapter empty.
        folderFiles?.forEach {
            if (it.key == folder.name) {
                it.value.forEach {
                    filesInFolder.add(it)
                }
            }
        }
        Log.i(
            TAG, "onFileClickListener: file position: " + position
        )
        audioAdapter.files = filesInFolder
        audioAdapter.notifyDataSetChanged()
        // Runs after the list swap, so the view model's selection is applied to the files now
        // shown.
        audioAdapter.selectFiles(viewModel.selectedFiles)
    }


    var optionsMenu: Menu? = null


    /**
     * Until this runs optionsMenu is null, and updateHideTitle finds no item and changes nothing.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.hide_photo_menu, menu)
        optionsMenu = menu
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_hide) {
            // With nothing selected, a toast is shown and the view model is not called.
            if (audioAdapter.selectedFiles.isEmpty()) {
                Toast.makeText(
                    context, getString(R.string.select_image_to_hide), Toast.LENGTH_LONG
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
     * For example, a count of 3 gives "(3) " followed by the hide string, while 0 leaves the plain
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

        binding = FragmentAddAudioBinding.bind(view)


        binding.rvImages.layoutManager = LinearLayoutManager(requireContext())
        binding.rvImages.adapter = audioAdapter

        // No layout manager is set on rvFiles here, so it must already have a LinearLayoutManager
        // from the layout; the cast throws otherwise.
        val dividerItemDecoration = DividerItemDecoration(
            binding.rvFiles.context,
            (binding.rvFiles.layoutManager as LinearLayoutManager).orientation
        )
        val drawable = ContextCompat.getDrawable(
            requireContext(), R.drawable.divider_linear_layout
        )
        // A missing drawable is only logged; the decoration is still added with its default
        // divider.
        if (drawable != null) {
            dividerItemDecoration.setDrawable(drawable)
        } else {
            Log.e(TAG, "Could not add decorator for AddAudioFragment")
        }
        binding.rvFiles.addItemDecoration(dividerItemDecoration)
        binding.rvFiles.adapter = folderAdapter
        // Restores the highlighted folder from the view model and redraws only that row.
        folderAdapter.selectedPosition = viewModel.folderPosition
        folderAdapter.notifyItemChanged(folderAdapter.selectedPosition)

        audioAdapter.selectFiles(viewModel.selectedFiles)

        // Tied to viewLifecycleOwner, so folder updates stop once this view is destroyed.
        viewModel.folders.observe(
            viewLifecycleOwner, ObserverAdapter(AudioFoldersCallback(
                this
            )
            )
        )

        folderAdapter.setClickListener(this)
        audioAdapter.selectionListener = this
        // A row click is handed to PlayAudioCallback with this fragment.
        audioAdapter.onItemClick = PlayAudioCallback(
            this
        )

    }
}
