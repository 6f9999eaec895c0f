/*
 * Supplies the video-specific parts of a selectable list screen to SelectableItemsFragment:
 * content view, buttons, adapter and view model. Updates to the video list go through
 * VideosListCallback, which is handed this fragment. The view model comes from the activity, so
 * this screen and the video viewer work on the same instance, and the edit menu item follows the
 * videosAvailable flag rather than the adapter's count.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.video;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;

import adapter.VideosAdapter;
import app.ui.main.SelectionCallback;
import app.vault.viewmodel.VideoViewModel;
import app.video.ui.ActionToVideoViewer;
import app.video.ui.VideosListCallback;
import databinding.FragmentVideosBinding;
import kotlin.Unit;
import model.VideoFile;
import vault.fragments.SelectableItemsFragment;

/**
 * The hidden videos: a tap plays one in the video viewer, a long press selects them to unhide or
 * delete, the add button opens the device's videos to hide.
 */
public class VideosFragment extends SelectableItemsFragment {
    public FragmentVideosBinding binding;
    public final VideosAdapter videosAdapter = new VideosAdapter();
    /**
     * Whether the edit menu item may show; isEditMenuVisible returns it as is.
     */
    public boolean videosAvailable;
    public VideoViewModel viewModel;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = FragmentVideosBinding.inflate(inflater, container);
        binding.videoList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.videoList.setAdapter(videosAdapter);
        // A long press enters selection mode; the Kotlin function type needs Unit.INSTANCE
        // returned.
        videosAdapter.onItemLongClick = () -> {
            enterSelectionMode();
            return Unit.INSTANCE;
        };
        VideosListCallback listCallback = new VideosListCallback(this);
        getViewModel().repository.videos.observe(getViewLifecycleOwner(), listCallback::invoke);
        return binding.rootView;
    }

    public void setVideosAvailable(boolean videosAvailable) {
        this.videosAvailable = videosAvailable;
        // The edit item shows only when videos exist and selection mode is off.
        updateEditMenuItem(!selectionMode && videosAvailable);
    }

    public void refresh() {
        // Redraws every row without changing the adapter's data itself.
        videosAdapter.notifyDataSetChanged();
    }

    @Override
    public String getAppBarName() {
        return getString(R.string.videos);
    }

    @Override
    public FloatingActionButton getActionButton() {
        return binding.addButton;
    }

    @Override
    public ViewGroup getRootContainer() {
        return binding.container;
    }

    @Override
    public SelectionCallback getSelectionAdapter() {
        return videosAdapter;
    }

    @Override
    public ExtendedFloatingActionButton getUnhideButton() {
        return binding.unhideButton;
    }

    // Shared with the viewer, which unhides and deletes through it.
    @Override
    public VideoViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(requireActivity()).get(VideoViewModel.class);
        }
        return viewModel;
    }

    @Override
    public boolean isEditMenuVisible() {
        // Changes only when setVideosAvailable is called, not when the adapter's items change.
        return videosAvailable;
    }

    // The add button, once storage may be read: the device's videos to hide.
    @Override
    public void openAddScreen() {
        NavHostFragment.findNavController(this).navigate(R.id.action_videosFragment_to_addVideosFragment);
    }

    @Override
    public void openFile(MyFile file) {
        // file must be a VideoFile; any other MyFile throws ClassCastException at this cast.
        NavHostFragment.findNavController(this).navigate(new ActionToVideoViewer((VideoFile) file));
    }
}
