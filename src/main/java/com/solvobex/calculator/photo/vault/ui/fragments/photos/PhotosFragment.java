/*
 * Supplies the photo-specific parts of a selectable list screen: SelectableItemsFragment calls
 * createContentView and the getters for the views, adapter and view model it works with. The grid
 * starts non-selectable, and a long press calls the inherited enterSelectionMode. Each emission of
 * the repository's image list rebuilds the adapter's items, then refreshes the empty layout and
 * the edit menu item.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.photos;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenImageViewerActivity;

import java.util.List;

import adapters.ImageAdapter;
import app.imagedb.ImageEntity;
import app.ui.main.SelectionCallback;
import app.vault.viewmodel.ImageViewModel;
import files.FileUtils;
import kotlin.Unit;
import model.ImageFile;
import ui.binding.PhotosFragmentBinding;
import vault.fragments.SelectableItemsFragment;

/**
 * The hidden photos: a tap opens them full screen, a long press selects them to unhide or delete,
 * the add button the device's photos to hide.
 */
public class PhotosFragment extends SelectableItemsFragment {
    public PhotosFragmentBinding binding;
    public final ImageAdapter imageAdapter = new ImageAdapter();
    /**
     * Created lazily by getViewModel; read it through that getter, since the field may still be
     * null.
     */
    public ImageViewModel viewModel;

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container) {
        binding = PhotosFragmentBinding.inflate(inflater, container, false);
        imageAdapter.setSelectable(false);
        // The callback is a Kotlin function type, so it must return Unit.INSTANCE.
        imageAdapter.setOnItemLongClick(() -> {
            enterSelectionMode();
            return Unit.INSTANCE;
        });
        binding.photoList.setLayoutManager(new GridLayoutManager(requireContext(), FileUtils.columnCount(requireContext(), 110f)));
        binding.photoList.setAdapter(imageAdapter);
        // Observed with the view lifecycle, so updates stop when the view is destroyed.
        getViewModel().repository.images.observe(getViewLifecycleOwner(), this::showImages);
        return binding.rootLayout;
    }

    private void showImages(List<ImageEntity> entities) {
        // The list is rebuilt from scratch on each emission, so an empty emission leaves an empty
        // grid and shows the empty layout.
        imageAdapter.getItems().clear();
        for (ImageEntity entity : entities) {
            imageAdapter.getItems().add(new ImageFile(entity.id, entity.name, entity.size, entity.originalPath, entity.currentPath,
                    entity.relativePath, entity.folderName, 0, 0, entity.isRecovered));
        }
        imageAdapter.notifyDataSetChanged();
        binding.emptyLayout.setVisibility(entities.isEmpty() ? View.VISIBLE : View.GONE);
        // Must come after the refill, because isEditMenuVisible reads the new item count; the edit
        // item stays hidden while selecting or when there are no photos.
        updateEditMenuItem(!selectionMode && isEditMenuVisible());
    }

    @Override
    public String getAppBarName() {
        return getString(R.string.photos);
    }

    @Override
    public FloatingActionButton getActionButton() {
        return binding.addButton;
    }

    @Override
    public ViewGroup getRootContainer() {
        return binding.coordinatorLayout;
    }

    @Override
    public SelectionCallback getSelectionAdapter() {
        return imageAdapter;
    }

    @Override
    public ExtendedFloatingActionButton getUnhideButton() {
        return binding.unhideButton;
    }

    @Override
    public ImageViewModel getViewModel() {
        if (viewModel == null) {
            viewModel = new ViewModelProvider(this).get(ImageViewModel.class);
        }
        return viewModel;
    }

    @Override
    public boolean isEditMenuVisible() {
        return imageAdapter.getItemCount() > 0;
    }

    // The add button, once storage may be read: the device's photos to hide.
    @Override
    public void openAddScreen() {
        NavHostFragment.findNavController(this).navigate(R.id.action_photosFragment_to_addPhotosFragment);
    }

    @Override
    public void openFile(MyFile file) {
        Intent intent = new Intent(requireContext(), FullScreenImageViewerActivity.class);
        // The viewer gets the file's position in the adapter list; indexOf gives -1 when no item
        // equals file.
        intent.putExtra(FullScreenImageViewerActivity.EXTRA_INDEX, imageAdapter.getItems().indexOf(file));
        startActivity(intent);
    }
}
