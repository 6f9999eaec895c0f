package com.solvobex.calculator.photo.vault.ui.fragments.video;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.fragment.NavHostFragment;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.obj.MyFile;

import app.dialogs.NavigateShareOrRateClickListener;
import app.dialogs.ErrorOkayOrVideoDeleteClickListener;
import app.dialogs.DeleteConfirmationSheet;
import app.dialogs.RecoverConfirmationSheet;
import app.dialogs.UnhideConfirmationSheet;
import app.ui.listeners.BackspaceClickListener;
import app.ui.listeners.PermissionClickListener;
import app.vault.viewmodel.BaseFileViewModel;
import app.vault.viewmodel.VideoViewModel;
import app.video.ui.RecoverVideoClickListener;
import app.video.ui.VideoViewerClickListener;
import app.video.ui.VideoViewerFragmentArgs;

/**
 * Plays one video, from a device folder (add videos) or from the vault (videos), with its info,
 * share, open with, unhide and delete buttons.
 */
public class VideoViewerFragment extends Fragment {
    public final DeleteConfirmationSheet deleteSheet = DeleteConfirmationSheet.getInstance();
    public final RecoverConfirmationSheet recoverSheet = RecoverConfirmationSheet.newInstance();
    public final UnhideConfirmationSheet recoveryPathSheet = UnhideConfirmationSheet.newInstance();
    public VideoView playerView;

    public VideoViewerFragmentArgs getArgs() {
        return VideoViewerFragmentArgs.fromBundle(requireArguments());
    }

    // Shared with the activity, so the videos screen sees the vault change at once.
    public BaseFileViewModel getViewModel() {
        return new ViewModelProvider(requireActivity()).get(VideoViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_video_viewer, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        MyFile video = getArgs().getVideoFile();
        playerView = view.findViewById(R.id.video_view);
        playerView.setVideoPath(video.getCurrentPath());
        playerView.start();
        view.findViewById(R.id.btn_back).setOnClickListener(new BackspaceClickListener(this, 2));
        view.findViewById(R.id.btn_info).setOnClickListener(new VideoViewerClickListener(this, 0));
        view.findViewById(R.id.btn_share).setOnClickListener(new NavigateShareOrRateClickListener(this, 1));
        view.findViewById(R.id.btn_open_with).setOnClickListener(new PermissionClickListener(this, 2));
        view.findViewById(R.id.btn_unhide).setOnClickListener(new RecoverVideoClickListener(this, 0));
        view.findViewById(R.id.btn_delete).setOnClickListener(new ErrorOkayOrVideoDeleteClickListener(this, 1));
        // Only a hidden video can be unhidden or deleted; a device one is only previewed.
        int vaultOnly = video.getCurrentPath().startsWith(requireContext().getFilesDir().getPath()) ? View.VISIBLE : View.GONE;
        view.findViewById(R.id.btn_unhide).setVisibility(vaultOnly);
        view.findViewById(R.id.btn_delete).setVisibility(vaultOnly);
    }

    // Stops the player before its file is moved away.
    public void deactivatePlayerView() {
        if (playerView != null) {
            playerView.stopPlayback();
            playerView.setVisibility(View.GONE);
        }
    }

    // Unhides the video, to its original folder or to the restore folder, and leaves the viewer.
    public static void unhideVideo(VideoViewerFragment fragment, boolean toOriginalPath) {
        fragment.deactivatePlayerView();
        // The view model's flag asks for the restore folder instead of the original one.
        fragment.getViewModel().unhideFile(fragment.getArgs().getVideoFile(), !toOriginalPath);
        leaveViewer(fragment);
    }

    // The viewed video has left the vault: back to the list.
    public static void leaveViewer(VideoViewerFragment fragment) {
        NavHostFragment.findNavController(fragment).navigateUp();
    }
}
