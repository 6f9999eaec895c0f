/*
 * Runs the video flows under Robolectric, from picking device videos to hide through managing the
 * ones already hidden. The first test lists MediaStore videos by folder, plays one in the viewer,
 * then selects and hides it into the app's files directory. The second seeds four hidden videos
 * and drives multi-select delete, the viewer's info, share, unhide and delete actions, and the
 * remembered unhide choice. Shared helpers come from MediaFixtures (called before each test),
 * PhotosTest and AudiosAndDocumentsTest. The conditions handed to waitFor state the end result
 * that asynchronous loading, hiding, unhiding and deleting must reach.
 */
package com.solvobex.calculator.photo.vault.media;

import static com.solvobex.calculator.photo.vault.media.MediaFixtures.background;
import static com.solvobex.calculator.photo.vault.media.MediaFixtures.waitFor;
import static com.solvobex.calculator.photo.vault.media.PhotosTest.chosen;
import static com.solvobex.calculator.photo.vault.media.PhotosTest.item;
import static com.solvobex.calculator.photo.vault.media.PhotosTest.open;
import static com.solvobex.calculator.photo.vault.media.PhotosTest.shown;
import static com.solvobex.calculator.photo.vault.media.PhotosTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import vault.fragments.SelectableItemsFragment;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.video.VideoViewerFragment;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.FinishedSheet;
import app.video.store.VideoDao;
import app.video.store.VideoEntity;
import prefs.UnhideLocation;
import settings.AppSettings;

@RunWith(RobolectricTestRunner.class)
public class VideosTest {
    /**
     * Robolectric's application, used for the files directory where hidden videos are expected
     * under videos/.
     */
    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        // Called before each test; its ReflectiveOperationException propagates and fails the test.
        MediaFixtures.install();
    }

    /**
     * Scans every adapter position for a folder label whose text equals the name exactly, then
     * clicks the label's parent view, not the label. If no position matches it throws an
     * AssertionError naming the folder, so a missing folder fails loudly instead of clicking
     * nothing.
     */
    private static void pickFolder(RecyclerView folders, String name) {
        for (int position = 0; position < folders.getAdapter().getItemCount(); position++) {
            TextView folder = (TextView) item(folders, position, R.id.tv_folder_name);
            if (folder.getText().toString().equals(name)) {
                ((View) folder.getParent()).performClick();
                return;
            }
        }
        throw new AssertionError("no folder " + name);
    }

    @Test
    public void hideVideosListsTheirFoldersPlaysOneAndHidesIt() throws Exception {
        // Two videos in different folders make the folder list show two entries; only the Movies
        // file is kept, for the later path and move checks.
        File clip = MediaFixtures.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "Movies", "c.mp4");
        MediaFixtures.add(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "DCIM", "d.mp4");
        MainActivity activity = open(R.id.addVideosFragment);
        RecyclerView folders = shown(activity).requireView().findViewById(R.id.rv_files);
        // Folder loading finishes after the screen is shown, so the search waits until both
        // folders are listed.
        waitFor(() -> folders.getAdapter().getItemCount() == 2);
        pickFolder(folders, "Movies");
        RecyclerView grid = shown(activity).requireView().findViewById(R.id.rv_images);
        // Picking Movies opens a grid holding just c.mp4, so exactly one item.
        assertEquals(1, grid.getAdapter().getItemCount());

        item(grid, 0, R.id.iv_image).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoViewerFragment viewer = (VideoViewerFragment) shown(activity);
        // The viewer's navigation args carry the chosen file, whose current path must be the
        // MediaStore file's path.
        assertEquals(clip.getPath(), viewer.getArgs().getVideoFile().getCurrentPath());
        activity.navController.navigateUp();
        shadowOf(Looper.getMainLooper()).idle();

        // Going up returns to the folder list rather than the grid, so the folder is picked again
        // and the views are looked up fresh.
        RecyclerView folderList = shown(activity).requireView().findViewById(R.id.rv_files);
        pickFolder(folderList, "Movies");
        RecyclerView videos = shown(activity).requireView().findViewById(R.id.rv_images);
        item(videos, 0, R.id.cb_select).performClick();
        // The hide item is dispatched through the activity's menu callback with the options-panel
        // feature id, as a toolbar tap would be.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, activity.binding.toolbar.getMenu().findItem(R.id.menu_hide));
        FinishedSheet finished = FinishedSheet.lazyInstance.getValue();
        // Hiding moves the file: the source must be gone and the finished sheet showing before the
        // vault copy is checked.
        waitFor(() -> !clip.exists() && finished.isAdded());
        // The hidden copy keeps its own name under files/videos.
        assertTrue(new File(app.getFilesDir(), "videos/c.mp4").exists());
        // Its okay button closes it and leaves the add screen.
        finished.requireView().findViewById(R.id.btn_okay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(finished.isAdded());
        // Leaving the add screen lands on the main destination.
        assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void hiddenVideosAreListedAndTheViewerInformsSharesUnhidesAndDeletes() throws Exception {
        // Four hidden videos are seeded directly: a small file for each in files/videos, plus a
        // Room row giving its vault path and an original path under the public Movies directory.
        File vault = new File(app.getFilesDir(), "videos");
        vault.mkdirs();
        File movies = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MOVIES);
        VideoDao dao = AppRoomDatabase.Companion.getInstance(app).getVideoDao();
        for (String name : new String[]{"e.mp4", "f.mp4", "g.mp4", "h.mp4"}) {
            Files.write(new File(vault, name).toPath(), name.getBytes());
            // Room writes go through background; the lambda returns null because that wrapper
            // expects a value.
            background(() -> {
                dao.insert(new VideoEntity(0, name, 65000, 5, 1, new File(vault, name).getPath(), new File(movies, name).getPath(), "Movies/", false));
                return null;
            });
        }
        // ASK_EVERY_TIME makes the first unhide show the location question; the remembered-choice
        // step further down depends on starting from it.
        AppSettings.prefs.setUnhideLocation(UnhideLocation.ASK_EVERY_TIME);
        MainActivity activity = open(R.id.videosFragment);
        RecyclerView list = shown(activity).requireView().findViewById(R.id.rv_videos);
        waitFor(() -> list.getAdapter().getItemCount() == 4);
        // Select the last two (long press, tap) and delete them, after the confirmation; back leaves the mode.
        ((View) item(list, 2, R.id.tv_video_name).getParent()).performLongClick();
        ((View) item(list, 3, R.id.tv_video_name).getParent()).performClick();
        // The delete item and its confirmation are driven by AudiosAndDocumentsTest's shared
        // helpers.
        AudiosAndDocumentsTest.menu(activity, R.id.menu_delete_selected);
        AudiosAndDocumentsTest.confirmDelete(shown(activity).getParentFragmentManager());
        // Because the test expects g.mp4 and h.mp4 gone, the list must hold them at positions 2
        // and 3, the ones selected.
        waitFor(() -> list.getAdapter().getItemCount() == 2 && !new File(vault, "g.mp4").exists() && !new File(vault, "h.mp4").exists());
        // Deleting left selection mode; a new long press counts one.
        assertEquals("Videos", activity.binding.toolbar.getTitle().toString());
        ((View) item(list, 0, R.id.tv_video_name).getParent()).performLongClick();
        // The unhide button label carries the number of selected items.
        assertEquals("Unhide (1)", ((SelectableItemsFragment) shown(activity)).getUnhideButton().getText().toString());
        // Back clears the selection, so the following tap opens the viewer rather than selecting.
        activity.onBackPressed();
        ((View) item(list, 0, R.id.tv_video_name).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoViewerFragment viewer = (VideoViewerFragment) shown(activity);
        // Which of the two remaining videos opened is read from the args rather than assumed from
        // list order.
        String first = viewer.getArgs().getVideoFile().getName();
        FragmentManager manager = viewer.getParentFragmentManager();

        viewer.requireView().findViewById(R.id.btn_info).performClick();
        assertEquals(first, text(manager, "FileInfoBottomSheet", R.id.tv_name));
        // For a video the info sheet's size row is titled with the length string.
        assertEquals(activity.getString(R.string.length), text(manager, "FileInfoBottomSheet", R.id.tv_image_size_title));
        viewer.requireView().findViewById(R.id.btn_share).performClick();
        // Sharing starts a chooser; PhotosTest's chosen helper yields the intent whose stream
        // extra is checked.
        Intent share = chosen(shadowOf(activity).getNextStartedActivity());
        // The stream is a content URI from the app's provider under vault/videos/, not a raw file
        // path.
        assertEquals("content://com.solvobex.calculator.photo.vault.provider/vault/videos/" + first, share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Asked where to: back to its folder, and remember it ("don't show again").
        viewer.requireView().findViewById(R.id.btn_unhide).performClick();
        // The location question is shown through the fragment manager, so it is idled before being
        // looked up by tag.
        shadowOf(Looper.getMainLooper()).idle();
        View question = manager.findFragmentByTag("UnhideConfirmationSheet").requireView();
        ((RadioButton) question.findViewById(R.id.rb_original_location)).setChecked(true);
        ((CheckBox) question.findViewById(R.id.cb_remember_choice)).setChecked(true);
        question.findViewById(R.id.btn_unhide).performClick();
        // Choosing the original location moves the file back to Movies, the row's original path,
        // and out of the vault.
        waitFor(() -> new File(movies, first).exists() && !new File(vault, first).exists());
        // Ticking remember with the original location stores YES, replacing ASK_EVERY_TIME.
        assertEquals(UnhideLocation.YES, AppSettings.prefs.getUnhideLocation());

        RecyclerView remaining = shown(activity).requireView().findViewById(R.id.rv_videos);
        // The list is fetched again after the unhide and must drop to the one remaining video.
        waitFor(() -> remaining.getAdapter().getItemCount() == 1);
        ((View) item(remaining, 0, R.id.tv_video_name).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        VideoViewerFragment second = (VideoViewerFragment) shown(activity);
        // The remembered answer skips the question: only the confirmation shows.
        second.requireView().findViewById(R.id.btn_unhide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // No question sheet exists, so the stored YES was applied without asking.
        assertNull(manager.findFragmentByTag("UnhideConfirmationSheet"));
        // recoverSheet is the viewer's confirmation that the unhide happened; it is dismissed so
        // the delete step starts without it.
        assertTrue(second.recoverSheet.isAdded());
        second.recoverSheet.dismiss();
        shadowOf(Looper.getMainLooper()).idle();

        second.requireView().findViewById(R.id.btn_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The delete confirmation here is found by the tag DeleteConfirmationDialog.
        manager.findFragmentByTag("DeleteConfirmationDialog").requireView().findViewById(R.id.btn_delete).performClick();
        // The name is taken from the args after the confirming click; the condition below needs
        // the file gone and the viewer's deleteSheet closed.
        String deleted = second.getArgs().getVideoFile().getName();
        waitFor(() -> !new File(vault, deleted).exists() && !second.deleteSheet.isAdded());
        RecyclerView empty = shown(activity).requireView().findViewById(R.id.rv_videos);
        // One video was unhidden and the other deleted, so the hidden list ends empty.
        waitFor(() -> empty.getAdapter().getItemCount() == 0);
    }
}
