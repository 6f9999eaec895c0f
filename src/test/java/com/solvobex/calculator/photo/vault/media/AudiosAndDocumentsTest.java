/*
 * Tests the vault side for audio, documents, photos and videos: the lists, selection mode, unhide,
 * delete, the per-item sheets and viewers, and the first-run instruction sheet. Each test seeds
 * hidden files straight into the app's files dir and writes their Room rows off the main thread
 * through hide or background. It then opens a screen and acts through clicks and the menu handler.
 * Waits go through MediaFixtures.waitFor, which advances the main looper. The static helpers menu,
 * confirmDelete and answerUnhide are shared with PhotosTest.
 */
package com.solvobex.calculator.photo.vault.media;

import static com.solvobex.calculator.photo.vault.media.MediaFixtures.background;
import static com.solvobex.calculator.photo.vault.media.MediaFixtures.waitFor;
import static com.solvobex.calculator.photo.vault.media.PhotosTest.chosen;
import static com.solvobex.calculator.photo.vault.media.PhotosTest.open;
import static com.solvobex.calculator.photo.vault.media.PhotosTest.shown;
import static com.solvobex.calculator.photo.vault.media.PhotosTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenImageViewerActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import app.audio.AudioEntity;
import app.dialogs.AudioPlayerSheet;
import app.dialogs.DeleteConfirmationSheet;
import app.dialogs.FileInfoSheet;
import app.dialogs.PermissionRequestSheet;
import app.document.DocumentEntity;
import app.imagedb.ImageEntity;
import app.video.store.VideoEntity;
import app.vault.ui.InstructionBottomSheet;
import files.FileUtils;
import vault.fragments.SelectableItemsFragment;

@RunWith(RobolectricTestRunner.class)
public class AudiosAndDocumentsTest {
    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        MediaFixtures.install();
    }

    // Puts files into the vault folder with their rows; each came from the given public folder.
    private File[] hide(String vaultFolder, String from, String... names) throws Exception {
        // The vault folder name, "audios" or "documents", is also the name the screens' provider
        // URIs use, e.g. vault/audios/a.mp3.
        File vault = new File(app.getFilesDir(), vaultFolder);
        vault.mkdirs();
        File[] originals = new File[names.length];
        for (int i = 0; i < names.length; i++) {
            String name = names[i];
            String hidden = new File(vault, name).getPath();
            // The original path is only recorded in the row; no file is created there, so a file
            // found at it later must come from an unhide.
            String original = new File(Environment.getExternalStoragePublicDirectory(from), name).getPath();
            originals[i] = new File(original);
            // Each file holds its own name's bytes, so its size is the name's length, e.g. 5 bytes
            // for "a.mp3".
            Files.write(new File(hidden).toPath(), name.getBytes());
            // background runs the insert on a fresh single-thread executor and waits at most 10
            // seconds for it, which keeps the Room write off the main thread.
            background(() -> {
                AppRoomDatabase database = AppRoomDatabase.Companion.getInstance(app);
                // Only "audios" makes an AudioEntity; any other folder name makes a
                // DocumentEntity.
                if (vaultFolder.equals("audios")) {
                    // 65000 and 2048 are the values that the list later shows through
                    // FileUtils.formatDuration and FileUtils.formatSize.
                    database.getAudioDao().insert(new AudioEntity(0, name, 65000, 2048, 1, hidden, original, from + "/", false));
                } else {
                    database.getDocumentDao().insert(new DocumentEntity(0, name, from, 1000, hidden, original, from + "/", false));
                }
                return null;
            });
        }
        // The returned originals do not exist yet; tests use them to check where an unhide put the
        // files back.
        return originals;
    }

    /**
     * Measures and lays the list out before the lookup so that the holder for the position is
     * bound; it returns the whole row for clicks.
     */
    private static View listRow(RecyclerView list, int position) {
        list.measure(1000, 2000);
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles before the call so that any pending menu change is applied, and after it so that the
     * work the handler posted runs.
     */
    static void menu(MainActivity activity, int id) {
        shadowOf(Looper.getMainLooper()).idle();
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, activity.binding.toolbar.getMenu().findItem(id));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns the first ImageButton child of the toolbar, which is taken to be its navigation
     * icon, and fails the test if there is none.
     */
    private static View closeIcon(MainActivity activity) {
        for (int i = 0; i < activity.binding.toolbar.getChildCount(); i++) {
            if (activity.binding.toolbar.getChildAt(i) instanceof ImageButton) {
                return activity.binding.toolbar.getChildAt(i);
            }
        }
        throw new AssertionError("no navigation icon");
    }

    private static String title(MainActivity activity) {
        return activity.binding.toolbar.getTitle().toString();
    }

    // The delete confirmation the screen shows, confirmed; it is one sheet for the whole app.
    static void confirmDelete(FragmentManager manager) throws InterruptedException {
        // Idling first lets the sheet's view be created before it is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        manager.findFragmentByTag("DeleteConfirmationDialog").requireView().findViewById(R.id.btn_delete).performClick();
        // The sheet is a single shared instance, so the wait is on that instance leaving rather
        // than on the tag.
        waitFor(() -> !DeleteConfirmationSheet.getInstance().isAdded());
    }

    // The unhide location question, answered.
    static void answerUnhide(SelectableItemsFragment screen, int option) {
        // option is the id of a radio button in the question sheet, such as rb_original_location
        // or rb_restore_folder.
        screen.getUnhideButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // This question sheet lives in the screen's child fragment manager, while delete
        // confirmations live in the parent one.
        View question = screen.getChildFragmentManager().findFragmentByTag("UnhideConfirmationSheet").requireView();
        ((RadioButton) question.findViewById(option)).setChecked(true);
        question.findViewById(R.id.btn_unhide).performClick();
    }

    @Test
    public void selectionModeCountsSelectsAllUnhidesDeletesAndBackLeavesItFirst() throws Exception {
        File[] originals = hide("audios", "Music", "a.mp3", "b.mp3", "c.mp3");
        MainActivity activity = open(R.id.audiosFragment);
        SelectableItemsFragment screen = (SelectableItemsFragment) shown(activity);
        RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("Audios", title(activity));

        // The long press enters selection mode with row 0 selected; the second listRow call only
        // lays the list out again.
        listRow(list, 0).performLongClick();
        listRow(list, 0);
        assertEquals("Select items", title(activity));
        assertEquals("Unhide (1)", screen.getUnhideButton().getText().toString());
        menu(activity, R.id.menu_select_all);
        // Select all counts every row, so three here.
        assertEquals("Unhide (3)", screen.getUnhideButton().getText().toString());
        // Back leaves selection mode, and only then the screen.
        activity.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is still the shown destination, which shows that the back press was used up
        // by leaving selection mode.
        assertFalse(screen.selectionMode);
        assertSame(screen, shown(activity));
        assertEquals("Audios", title(activity));

        // Unhide the first two, back to their folder.
        listRow(list, 0).performLongClick();
        // Inside selection mode a plain click adds a row, so the count goes from 1 to 2.
        listRow(list, 1).performClick();
        assertEquals("Unhide (2)", screen.getUnhideButton().getText().toString());
        answerUnhide(screen, R.id.rb_original_location);
        // a.mp3 and b.mp3 reappear at their recorded Music paths and one row is left; selection
        // mode ends on its own.
        waitFor(() -> originals[0].exists() && originals[1].exists() && list.getAdapter().getItemCount() == 1 && !screen.selectionMode);
        assertFalse(new File(app.getFilesDir(), "audios/a.mp3").exists());

        // Delete the last one, after the confirmation.
        listRow(list, 0).performLongClick();
        listRow(list, 0);
        menu(activity, R.id.menu_delete_selected);
        confirmDelete(screen.getParentFragmentManager());
        // Only c.mp3 is left, so selecting row 0 and deleting empties the list and removes its
        // vault file.
        waitFor(() -> list.getAdapter().getItemCount() == 0 && !new File(app.getFilesDir(), "audios/c.mp3").exists());
        // c.mp3's original path never held a file, and the delete did not put one there.
        assertFalse(originals[2].exists());

        // Deleting left selection mode, so the toolbar's back icon leaves the screen.
        assertFalse(screen.selectionMode);
        assertEquals("Audios", title(activity));
        closeIcon(activity).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With selection mode off, the toolbar icon navigates back to mainFragment.
        assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void hiddenAudioIsListedAndItsSheetPlaysSharesOpensInformsAndDeletes() throws Exception {
        hide("audios", "Music", "a.mp3", "b.mp3");
        MainActivity activity = open(R.id.audiosFragment);
        SelectableItemsFragment screen = (SelectableItemsFragment) shown(activity);
        RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        View first = listRow(list, 0);
        assertEquals("a.mp3", ((TextView) first.findViewById(R.id.tv_name)).getText().toString());
        // Row 0 is a.mp3, whose row stored a size of 2048 and a duration of 65000.
        assertEquals(FileUtils.formatSize(2048), ((TextView) first.findViewById(R.id.tv_size)).getText().toString());
        assertTrue(((TextView) first.findViewById(R.id.tv_meta_data)).getText().toString().endsWith(FileUtils.formatDuration(65000)));
        String hidden = new File(app.getFilesDir(), "audios/a.mp3").getPath();
        // The shadow player only prepares data sources it knows; this registers the vault file
        // with a 65000 duration and a preparation delay of 0.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(hidden), new ShadowMediaPlayer.MediaInfo(65000, 0));
        // The info and delete sheets are looked up in the screen's parent manager.
        FragmentManager manager = screen.getParentFragmentManager();

        first.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        View sheet = AudioPlayerSheet.instance.requireView();
        sheet.findViewById(R.id.btn_play).performClick();
        // The play button moves the sheet's state label to "Playing".
        assertEquals("Playing", ((TextView) sheet.findViewById(R.id.tv_player_state)).getText().toString());
        sheet.findViewById(R.id.btn_share).performClick();
        Intent share = chosen(shadowOf(activity).getNextStartedActivity());
        // The share stream is a FileProvider URI whose vault path maps to files/audios/a.mp3.
        assertEquals("content://com.solvobex.calculator.photo.vault.provider/vault/audios/a.mp3", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());
        sheet.findViewById(R.id.btn_open).performClick();
        Intent openWith = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, openWith.getAction());
        // The mp3 file is opened as audio/mpeg.
        assertEquals("audio/mpeg", openWith.getType());

        // Each action below reopens the player sheet by clicking the row again.
        listRow(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioPlayerSheet.instance.requireView().findViewById(R.id.btn_info).performClick();
        assertEquals("a.mp3", text(manager, "FileInfoBottomSheet", R.id.tv_name));

        listRow(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioPlayerSheet.instance.requireView().findViewById(R.id.btn_delete).performClick();
        confirmDelete(manager);
        // After the delete, one row is left, the vault file is gone and the player sheet is
        // closed.
        waitFor(() -> list.getAdapter().getItemCount() == 1 && !new File(hidden).exists() && !AudioPlayerSheet.instance.isAdded());

        // Unhide asks to confirm; with no saved location it goes to the vault's restore folder.
        listRow(list, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AudioPlayerSheet.instance.requireView().findViewById(R.id.btn_unhide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirmation is looked up in the child fragment manager under the tag
        // "RecoverConfirmationSheet".
        screen.getChildFragmentManager().findFragmentByTag("RecoverConfirmationSheet").requireView().findViewById(R.id.btn_unhide).performClick();
        // The restored copy lands in Downloads under "Vault Restored", not at the Music path in
        // the row.
        File restored = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Vault Restored/b.mp3");
        waitFor(() -> restored.exists() && list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void hiddenDocumentsAreListedOpenedUnhiddenAndDeleted() throws Exception {
        hide("documents", "Documents", "a.pdf", "b.pdf");
        MainActivity activity = open(R.id.filesFragment);
        SelectableItemsFragment screen = (SelectableItemsFragment) shown(activity);
        RecyclerView list = screen.requireView().findViewById(R.id.recyclerView);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Documents", title(activity));
        // lastModified is in milliseconds and is divided down to seconds for formatDate, e.g. 5000
        // ms gives 5.
        long date = new File(app.getFilesDir(), "documents/a.pdf").lastModified() / 1000;
        assertEquals(FileUtils.formatDate(date), ((TextView) listRow(list, 0).findViewById(R.id.meta_data)).getText().toString());

        listRow(list, 0).performClick();
        // A plain click on a document row opens it through a chooser at once, without going into
        // selection mode.
        Intent opened = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("content://com.solvobex.calculator.photo.vault.provider/vault/documents/a.pdf", opened.getData().toString());
        assertEquals("application/pdf", opened.getType());

        // Unhide the first, to the vault's restore folder.
        listRow(list, 0).performLongClick();
        // The selected card gets the private_selected_item stroke color.
        assertEquals(app.getColor(R.color.private_selected_item), ((MaterialCardView) listRow(list, 0)).getStrokeColor());
        assertEquals("Unhide (1)", screen.getUnhideButton().getText().toString());
        answerUnhide(screen, R.id.rb_restore_folder);
        // With rb_restore_folder chosen, a.pdf goes to Downloads/Vault Restored.
        File restored = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Vault Restored/a.pdf");
        waitFor(() -> restored.exists() && list.getAdapter().getItemCount() == 1 && !screen.selectionMode);

        listRow(list, 0).performLongClick();
        listRow(list, 0);
        menu(activity, R.id.menu_delete_selected);
        confirmDelete(screen.getParentFragmentManager());
        // Deleting the last document empties the list, removes b.pdf from the vault and ends
        // selection mode.
        waitFor(() -> list.getAdapter().getItemCount() == 0 && !new File(app.getFilesDir(), "documents/b.pdf").exists() && !screen.selectionMode);

        // The add button asks for storage access first, then lists the device's documents.
        ShadowEnvironment.addExternalDir("sdcard");
        // With the all-files-access op errored, the add button shows the permission sheet instead
        // of navigating.
        allFilesAccess(activity, AppOpsManager.MODE_ERRORED);
        screen.getActionButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(PermissionRequestSheet.getInstance().isAdded());
        // The permission sheet is one shared instance, so it is dismissed before the second try.
        PermissionRequestSheet.getInstance().dismiss();
        allFilesAccess(activity, AppOpsManager.MODE_ALLOWED);
        screen.getActionButton().performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Once the op is allowed, the same button opens the add-document screen.
        assertEquals(R.id.addDocumentFragment, activity.navController.getCurrentDestination().getId());
    }

    /**
     * Sets the MANAGE_EXTERNAL_STORAGE app op for this app's uid and package on the shadow
     * AppOpsManager.
     */
    private static void allFilesAccess(MainActivity activity, int mode) {
        shadowOf((AppOpsManager) activity.getSystemService(Context.APP_OPS_SERVICE)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                activity.getApplicationInfo().uid, activity.getPackageName(), mode);
    }

    @Test
    public void vaultInstructionSheetCountsDownBeforeItCanBeClosed() throws Exception {
        // The sheet comes from its lazily held instance, so the callback set below applies to the
        // sheet that the activity later shows.
        InstructionBottomSheet sheet = InstructionBottomSheet.factory.getValue();
        // A one-element array so that the lambda can record the dismissal.
        boolean[] closed = {false};
        // The Kotlin callback has to return Unit, hence Unit.INSTANCE.
        sheet.onDismissAction = () -> {
            closed[0] = true;
            return kotlin.Unit.INSTANCE;
        };
        // The vault as the first-run setup opens it.
        Robolectric.buildActivity(MainActivity.class, new android.content.Intent(app, MainActivity.class)
                .putExtra(MainActivity.EXTRA_SHOW_INSTRUCTION, true)).setup();
        // Idling commits the sheet that the activity adds during setup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sheet.isAdded());
        Button gotIt = sheet.requireView().findViewById(R.id.btn_got_it);
        // The count starts at 3; while it runs, neither the button nor back can close the sheet.
        assertEquals("Got it (3)", gotIt.getText().toString());
        assertFalse(gotIt.isEnabled() || sheet.isCancelable());
        // waitFor advances the main looper 10 ms per try, which is what moves the countdown on.
        waitFor(() -> gotIt.getText().toString().equals("Got it (1)"));
        waitFor(gotIt::isEnabled);
        // At the end the button is enabled and its text drops the count.
        assertEquals("Got it", gotIt.getText().toString());
        gotIt.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Got it both runs onDismissAction and removes the sheet.
        assertTrue(closed[0] && !sheet.isAdded());
    }

    @Test
    public void photoAndVideoViewersOpenWithAnotherAppShowInfoUnhideAndGoBack() throws Exception {
        File vault = new File(app.getFilesDir(), "images");
        vault.mkdirs();
        // Both images and the video are one-byte files written straight into the vault folders.
        Files.write(new File(vault, "a.jpg").toPath(), new byte[]{1});
        Files.write(new File(vault, "b.jpg").toPath(), new byte[]{1});
        File videos = new File(app.getFilesDir(), "videos");
        videos.mkdirs();
        Files.write(new File(videos, "v.mp4").toPath(), new byte[]{1});
        // The original is only a path under DCIM; it exists only after the unhide below.
        File original = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "a.jpg");
        background(() -> {
            AppRoomDatabase database = AppRoomDatabase.Companion.getInstance(app);
            database.getImageDao().insert(new ImageEntity(0, "a.jpg", "DCIM", 1, new File(vault, "a.jpg").getPath(), original.getPath(), "DCIM/", false));
            // b.jpg records an original path in the same DCIM folder as a.jpg.
            database.getImageDao().insert(new ImageEntity(0, "b.jpg", "DCIM", 1, new File(vault, "b.jpg").getPath(), new File(original.getParentFile(), "b.jpg").getPath(), "DCIM/", false));
            database.getVideoDao().insert(new VideoEntity(0, "v.mp4", 1000, 1, 1, new File(videos, "v.mp4").getPath(), "/sdcard/Movies/v.mp4", "Movies/", false));
            return null;
        });
        // Built without an intent, the viewer lists every hidden image and starts on the first,
        // a.jpg.
        FullScreenImageViewerActivity viewer = Robolectric.buildActivity(FullScreenImageViewerActivity.class).setup().get();
        waitFor(() -> viewer.images.size() == 2);
        viewer.findViewById(R.id.btn_open_with).performClick();
        Intent openWith = chosen(shadowOf(viewer).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, openWith.getAction());
        assertEquals("content://com.solvobex.calculator.photo.vault.provider/vault/images/a.jpg", openWith.getData().toString());
        // a.jpg is opened as image/jpeg through the provider's vault/images path.
        assertEquals("image/jpeg", openWith.getType());
        viewer.findViewById(R.id.btn_info).performClick();
        assertEquals("a.jpg", text(viewer.getSupportFragmentManager(), "FileInfoBottomSheet", R.id.tv_name));
        ((FileInfoSheet) viewer.getSupportFragmentManager().findFragmentByTag("FileInfoBottomSheet")).dismiss();
        viewer.findViewById(R.id.btn_unhide).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The confirm button is pressed without picking a radio option first.
        viewer.getSupportFragmentManager().findFragmentByTag("UnhideConfirmationSheet").requireView().findViewById(R.id.btn_unhide).performClick();
        waitFor(() -> original.exists() && viewer.images.size() == 1);
        // One image is left, so the viewer stays open after the unhide.
        assertFalse(viewer.isFinishing());
        viewer.findViewById(R.id.btn_back).performClick();
        assertTrue(viewer.isFinishing());
        // Rotated with its info open, the viewer shows the same file's info again.
        ActivityController<FullScreenImageViewerActivity> rotated = Robolectric.buildActivity(FullScreenImageViewerActivity.class).setup();
        // Only b.jpg is still hidden, so the new viewer lists one image.
        waitFor(() -> rotated.get().images.size() == 1);
        rotated.get().findViewById(R.id.btn_info).performClick();
        // recreate rebuilds the activity, and the restored info sheet still names b.jpg.
        assertEquals("b.jpg", text(rotated.recreate().get().getSupportFragmentManager(), "FileInfoBottomSheet", R.id.tv_name));

        MainActivity activity = open(R.id.videosFragment);
        RecyclerView list = shown(activity).requireView().findViewById(R.id.rv_videos);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        ((View) listRow(list, 0).findViewById(R.id.tv_video_name).getParent()).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // After the click the shown destination holds btn_open_with for the video.
        shown(activity).requireView().findViewById(R.id.btn_open_with).performClick();
        Intent video = chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals("content://com.solvobex.calculator.photo.vault.provider/vault/videos/v.mp4", video.getData().toString());
        // The mp4 file is shared through the provider's vault/videos path as video/mp4.
        assertEquals("video/mp4", video.getType());
    }
}
