package com.solvobex.calculator.photo.vault.ui.fragments.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import adapter.VideosAdapter;
import app.vault.viewmodel.VideoViewModel;
import app.video.ui.ActionToVideoViewer;
import app.video.ui.VideosListCallback;
import databinding.FragmentVideosBinding;
import kotlin.Unit;

/**
 * The hidden videos: a tap plays one in the video viewer, the add button opens the device's
 * videos to hide.
 */
public class VideosFragment extends Fragment {
    public FragmentVideosBinding binding;
    public final VideosAdapter videosAdapter = new VideosAdapter();
    public boolean videosAvailable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentVideosBinding.inflate(inflater, container);
        return binding.rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((MainActivity) requireActivity()).setToolbar(getString(R.string.videos), R.drawable.back);
        // Shared with the viewer, which unhides and deletes through it.
        VideoViewModel viewModel = new ViewModelProvider(requireActivity()).get(VideoViewModel.class);
        binding.videoList.setLayoutManager(new LinearLayoutManager(requireContext()));
        binding.videoList.setAdapter(videosAdapter);
        videosAdapter.onVideoClick = video -> {
            NavHostFragment.findNavController(this).navigate(new ActionToVideoViewer(video));
            return Unit.INSTANCE;
        };
        binding.addButton.setOnClickListener(button -> NavHostFragment.findNavController(this).navigate(R.id.action_videosFragment_to_addVideosFragment));
        VideosListCallback listCallback = new VideosListCallback(this);
        viewModel.repository.videos.observe(getViewLifecycleOwner(), listCallback::invoke);
    }

    public void setVideosAvailable(boolean videosAvailable) {
        this.videosAvailable = videosAvailable;
    }

    public void refresh() {
        videosAdapter.notifyDataSetChanged();
    }
}
