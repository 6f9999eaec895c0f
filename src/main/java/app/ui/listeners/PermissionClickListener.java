/*
 * Dispatches a click by mode: mode 0 shows a file-info sheet for the image viewer's current image,
 * mode 1 requests storage access for the permission sheet, and any other mode opens the video
 * viewer's file in another app. Storage access goes one of two ways: when
 * FileUtils.needsAllFilesAccess is true it marks settings as opened and launches the
 * all-files-access settings screen through the sheet's settingsLauncher, and otherwise it asks for
 * the external storage read and write permissions through permissionLauncher. The launcher used
 * must be set before a click, or an uninitialized-property exception is thrown.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import app.dialogs.FileInfoSheet;
import app.dialogs.PermissionRequestSheet;
import kotlin.jvm.internal.Intrinsics;
import model.ImageFile;
import premium.PremiumManager;
import app.vault.permissions.PermissionState;
import files.FileUtils;

import com.solvobex.calculator.photo.vault.ui.activities.FullScreenImageViewerActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import java.io.File;

public final class PermissionClickListener implements View.OnClickListener {
    public final int mode;
    public final Object target;

    public PermissionClickListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                FullScreenImageViewerActivity activity = (FullScreenImageViewerActivity) this.target;
                this.onInfoClick(activity, view);
                break;
            case 1:
                PermissionRequestSheet permissionRequestSheet = (PermissionRequestSheet) this.target;
                this.onGrantClick(permissionRequestSheet, view);
                break;
            default:
                VideoViewerFragment videoViewerFragment = (VideoViewerFragment) this.target;
                this.onOpenWithClick(videoViewerFragment, view);
        }
    }

    private final void onInfoClick(FullScreenImageViewerActivity activity, View view) {
        ImageFile currentImage = activity.images.get(activity.getCurrentIndex());
        // A new FileInfoSheet is built for the current image on each click.
        FileInfoSheet fileInfoSheet = new FileInfoSheet(currentImage);
        FragmentManager manager = activity.getSupportFragmentManager();

        if (!fileInfoSheet.isAdded()) {
            fileInfoSheet.show(manager, "FileInfoBottomSheet");
        }

    }

    /**
     * Mode 1 handler; which branch runs depends only on FileUtils.needsAllFilesAccess, not on any
     * state of the sheet.
     */
    final void onGrantClick(PermissionRequestSheet sheet, View view) {
        if (FileUtils.needsAllFilesAccess()) {
            PremiumManager.Companion.getInstance().onExternalActivityLaunched();
            // Set before the launch attempt, so it stays true even when both intents below fail.
            PermissionState.openedSettings = true;

            try {
                Intent intent = new Intent("android.settings.MANAGE_APP_ALL_FILES_ACCESS_PERMISSION");
                // The "package:" URI points the settings screen at this app's own entry.
                Uri uri = Uri.parse("package:" + sheet.requireActivity().getPackageName());
                intent.addCategory("android.intent.category.DEFAULT");
                intent.setData(uri);
                ActivityResultLauncher<Intent> settingsLauncher = sheet.settingsLauncher;
                if (settingsLauncher != null) {
                    settingsLauncher.launch(intent, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("startForResult");
                    throw null;
                }
            } catch (ActivityNotFoundException e) {
                Intent intent = new Intent();
                intent.setAction("android.settings.MANAGE_ALL_FILES_ACCESS_PERMISSION");
                // This startActivity is outside any try, so an ActivityNotFoundException here
                // leaves the click handler.
                sheet.requireActivity().startActivity(intent);
                ActivityResultLauncher<Intent> settingsLauncher = sheet.settingsLauncher;
                if (settingsLauncher != null) {
                    settingsLauncher.launch(intent, null);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("startForResult");
                    throw null;
                }
            }
        } else {
            ActivityResultLauncher permissionLauncher = sheet.permissionLauncher;
            if (permissionLauncher != null) {
                // Both storage permissions go in one request; the null argument means no launch
                // options.
                permissionLauncher.launch(new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, null);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("permissionRequestLauncherApiR");
                throw null;
            }
        }

    }

    /**
     * The video path and MIME type come from the fragment's arguments. The authority must match
     * the ".provider" FileProvider, and FLAG_GRANT_READ_URI_PERMISSION lets the chosen app read it.
     */
    private final void onOpenWithClick(VideoViewerFragment fragment, View view) {
        // Both the path and the MIME type come from the same getVideoFile() object in the
        // fragment's args.
        Uri uri = FileProvider.getUriForFile(fragment.requireContext(), fragment.requireContext().getPackageName() + ".provider", new File(fragment.getArgs().getVideoFile().getCurrentPath()));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setDataAndType(uri, fragment.getArgs().getVideoFile().getMimeType());
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Runs before the chooser is started.
        PremiumManager.Companion.getInstance().onExternalActivityLaunched();
        fragment.startActivity(Intent.createChooser(intent, null));
    }
}
