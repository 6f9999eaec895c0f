/*
 * Runs the delete for the video open in the viewer. It asks the view model to delete that one
 * file, closes the confirmation sheet if it is still added, then navigates up out of the viewer.
 */
package app.video.ui;

import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import app.dialogs.DeleteConfirmationSheet;


import app.vault.viewmodel.BaseFileViewModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import androidx.navigation.fragment.NavHostFragment;
import kotlin.collections.SetsKt;

public final class DeleteVideoAction extends Lambda implements Function0 {
    public final VideoViewerFragment fragment;

    @Override
    public Object invoke() {
        BaseFileViewModel viewModel = fragment.getViewModel();
        MyFile videoFile = fragment.getArgs().getVideoFile();
        viewModel.deleteFiles(SetsKt.setOf(videoFile));
        DeleteConfirmationSheet deleteSheet = fragment.deleteSheet;
        // dismiss is skipped for a sheet that is no longer added to a fragment manager.
        if (deleteSheet.isAdded()) {
            deleteSheet.dismiss();
        }
        NavHostFragment.findNavController(fragment).navigateUp();
        return Unit.INSTANCE;
    }

    public DeleteVideoAction(VideoViewerFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
