package com.solvobex.calculator.photo.vault.ui.fragments.photos;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenImageViewerActivity;

import java.util.List;
import java.util.Set;

import adapters.ImageAdapter;
import app.imagedb.ImageEntity;
import app.vault.viewmodel.ImageViewModel;
import files.FileUtils;
import folders.SelectionListener;
import model.ImageFile;
import ui.binding.PhotosFragmentBinding;

/**
 * The hidden photos: a tap opens them full screen, the add button the device's photos to hide.
 */
public class PhotosFragment extends Fragment implements SelectionListener {
    public PhotosFragmentBinding binding;
    public final ImageAdapter imageAdapter = new ImageAdapter();
    public ImageViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = PhotosFragmentBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).setToolbar(getString(R.string.photos), R.drawable.back);
        viewModel = new ViewModelProvider(this).get(ImageViewModel.class);
        imageAdapter.setSelectable(false);
        imageAdapter.setSelectionListener(this);
        binding.photoList.setLayoutManager(new GridLayoutManager(requireContext(), FileUtils.columnCount(requireContext(), 110f)));
        binding.photoList.setAdapter(imageAdapter);
        binding.addButton.setOnClickListener(button -> NavHostFragment.findNavController(this).navigate(R.id.action_photosFragment_to_addPhotosFragment));
        viewModel.repository.images.observe(getViewLifecycleOwner(), this::showImages);
    }

    private void showImages(List<ImageEntity> entities) {
        imageAdapter.getItems().clear();
        for (ImageEntity entity : entities) {
            imageAdapter.getItems().add(new ImageFile(entity.id, entity.name, entity.size, entity.originalPath, entity.currentPath,
                    entity.relativePath, entity.folderName, 0, 0, entity.isRecovered));
        }
        imageAdapter.notifyDataSetChanged();
        binding.emptyLayout.setVisibility(entities.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onFileSelected(MyFile myFile) {
        Intent intent = new Intent(requireContext(), FullScreenImageViewerActivity.class);
        intent.putExtra(FullScreenImageViewerActivity.EXTRA_INDEX, imageAdapter.getItems().indexOf(myFile));
        startActivity(intent);
    }

    @Override
    public void onSelectionChanged(Set<? extends MyFile> listOfSelectedImages) {
    }
}
