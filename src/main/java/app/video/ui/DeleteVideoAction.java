package app.video.ui;

import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import app.dialogs.DeleteConfirmationSheet;

import app.ratebar.SetUtils;

import app.vault.viewmodel.BaseFileViewModel;

import core.Unit;

import functions.Function0;

import internal.Lambda;

import util.NavigationUtils;

/**
 * Deletes the file the viewer shows, then leaves the viewer.
 */
public final class DeleteVideoAction extends Lambda implements Function0 {
    public final VideoViewerFragment fragment;

    @Override
    public Object invoke() {
        BaseFileViewModel viewModel = fragment.getViewModelToBeUsed();
        MyFile videoFile = fragment.getArgs().getVideoFile();
        // The single file is wrapped in a one-element set because deleteFiles takes a set.
        viewModel.deleteFiles(SetUtils.setOf(videoFile));
        DeleteConfirmationSheet deleteSheet = fragment.deleteSheet;
        if (deleteSheet.a0()) {
            deleteSheet.K0();
        }
        // Navigating up comes last, so the fragment is still in place for the delete call and the
        // sheet check above.
        NavigationUtils.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }

    public DeleteVideoAction(VideoViewerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
