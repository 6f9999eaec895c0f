/*
 * Dispatches a click to one of four handlers chosen by mode, casting target to the type that mode
 * needs. Mode 0 opens the image viewer's current image in another app through a FileProvider
 * content URI, mode 1 dismisses a bottom sheet, mode 2 decides which sheet to show before unhiding
 * a fragment's selected files, and any other mode calls l() on the StartLikeProActivity target.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.dialogs.RecoverConfirmationSheet;
import app.dialogs.UnhideConfirmationSheet;
import model.ImageFile;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import vault.fragments.SelectableItemsFragment;
import vault.fragments.UnhideAnswerForwarder;
import premium.PremiumManager;
import prefs.UnhideLocation;
import settings.AppSettings;

import com.solvobex.calculator.photo.vault.obj.MyFile;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenImageViewerActivity;
import com.zipoapps.premiumhelper.ui.startlikepro.StartLikeProActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;

public final class FileClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public FileClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FullScreenImageViewerActivity activity = (FullScreenImageViewerActivity) this.target;
                this.onOpenWithClick(activity, view);
                break;
            case 1:
                BottomSheetDialogFragment optionSheet = (BottomSheetDialogFragment) this.target;
                this.onCloseClick(optionSheet, view);
                break;
            case 2:
                SelectableItemsFragment fragment = (SelectableItemsFragment) this.target;
                this.onUnhideClick(fragment, view);
                break;
            default:
                StartLikeProActivity startLikeProActivity = (StartLikeProActivity) this.target;
                this.onStartLikeProClick(startLikeProActivity, view);
        }
    }

    final void onOpenWithClick(FullScreenImageViewerActivity activity, View view) {
        // An index outside the images list makes get throw IndexOutOfBoundsException.
        ImageFile currentImage = activity.images.get(activity.getCurrentIndex());
        // The authority is the package name plus ".provider", so it must match a declared
        // FileProvider, and the file must lie under one of that provider's configured paths or
        // getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".provider", new File(currentImage.currentPath));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // setDataAndType is needed because setType alone would clear the data URI given to the
        // constructor.
        intent.setDataAndType(uri, currentImage.getMimeType());
        // Without this grant the chosen app cannot read the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // A chooser with a null title is shown, so the user picks the viewer app on each click.
        activity.startActivity(Intent.createChooser(intent, null));
        // Runs after startActivity returns, once the chooser has been requested.
        PremiumManager.Companion.getInstance().onExternalActivityLaunched();
    }

    private final void onCloseClick(BottomSheetDialogFragment optionSheet, View view) {
        optionSheet.dismiss();
    }


    /**
     * Mode 2 handler: collects the recovered flag of each selected file, then shows either the
     * recover sheet directly or, first, the unhide question, depending on those flags and the
     * saved UnhideLocation.
     */
    public final void onUnhideClick(SelectableItemsFragment fragment, View view) {
        Log.i("SelectableItemsFragment", "unhideClicked: selectedFiles: " + fragment.getViewModel().getSelectedFiles().size());
        Iterable selectedFiles = fragment.getViewModel().getSelectedFiles();
        // Presized to the selection's size, or 10 if the Iterable is not a Collection.
        ArrayList<Boolean> recoveredFlags = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(selectedFiles, 10));
        // Each element is cast to MyFile; any other element type fails here with
        // ClassCastException.
        for (MyFile file : (Iterable<MyFile>) selectedFiles) {
            recoveredFlags.add(Boolean.valueOf(file.isRecovered()));
        }

        // true when every selected file is recovered (also when nothing is selected)
        boolean allRecovered = true;
        Iterator<Boolean> iterator = recoveredFlags.iterator();
        while (iterator.hasNext()) {
            if (!iterator.next()) {
                allRecovered = false;
                break;
            }
        }

        RecoverConfirmationSheet recoverSheet;
        FragmentManager manager;
        UnhideAnswerForwarder callback;
        // Example: two selected files, one recovered and one not, give flags [true, false], so
        // allRecovered is false and the saved UnhideLocation decides.
        if (allRecovered) {
            recoverSheet = fragment.recoverDialog;
            manager = fragment.getChildFragmentManager();
            callback = new UnhideAnswerForwarder(fragment);
        } else {
            // With ASK_EVERY_TIME saved and at least one non-recovered file, only the unhide
            // sheet is shown and the method returns. With YES or NO saved, confirmation is shown
            // directly.
            if (AppSettings.prefs.getUnhideLocation() == UnhideLocation.ASK_EVERY_TIME) {
                UnhideConfirmationSheet unhideSheet = fragment.unhideDialog;
                FragmentManager childManager = fragment.getChildFragmentManager();
                UnhideAnswerForwarder forwarder = new UnhideAnswerForwarder(fragment);
                // Shown with an empty tag; the forwarder receives the user's answer.
                unhideSheet.show(childManager, "", forwarder);
                return;
            }
            recoverSheet = fragment.recoverDialog;
            manager = fragment.getChildFragmentManager();
            callback = new UnhideAnswerForwarder(fragment);
        }
        // Both paths that reach here use the same sheet, child fragment manager and
        // UnhideAnswerForwarder callback.
        recoverSheet.show(manager, callback);
    }


    final void onStartLikeProClick(StartLikeProActivity activity, View view) {
        activity.l();
    }
}
