/*
 * Tests the photo screens and holds the UI helpers that AudioHideTest and AudiosAndDocumentsTest
 * use as well. open, shown, item, chosen and text build MainActivity at a destination, find the
 * current fragment, bind RecyclerView rows, unwrap chooser intents and read text from sheets found
 * by tag. The tests cover the add-photos screen with no media, hiding two photos from shared
 * storage, and the vault photo list with delete, unhide and the full-screen viewer's share and
 * delete. setUp resets the static fixtures before each test.
 */
package com.solvobex.calculator.photo.vault.media;

import static com.solvobex.calculator.photo.vault.media.MediaFixtures.background;
import static com.solvobex.calculator.photo.vault.media.MediaFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenImageViewerActivity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenSingeImageViewerActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.photos.AddPhotosFragment;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.DeleteConfirmationSheet;
import app.dialogs.FinishedSheet;
import app.imagedb.ImageDao;
import app.imagedb.ImageEntity;
import vault.fragments.SelectableItemsFragment;

@RunWith(RobolectricTestRunner.class)
public class PhotosTest {
    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        app = RuntimeEnvironment.getApplication();
        MediaFixtures.install();
    }

    static MainActivity open(int destination) {
        // setup takes the activity through create, start and resume before navigating.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.navController.navigate(destination);
        // Idling lets the navigation's fragment transaction commit, so shown can find the new
        // fragment.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static Fragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        // The host's primary navigation fragment is the fragment of the current destination.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    static View item(RecyclerView list, int position, int id) {
        list.measure(1000, 2000);
        // Layout at 1000 by 2000 makes the holders exist; a position with no holder still makes
        // the next line throw a NullPointerException.
        list.layout(0, 0, 1000, 2000);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    static Intent chosen(Intent chooser) {
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // Returns the intent the chooser wraps, after asserting that the outer one is
        // ACTION_CHOOSER.
        return chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    }

    static String text(FragmentManager manager, String tag, int id) {
        // Idles first so that a sheet that was just shown has its view before the lookup by tag.
        shadowOf(Looper.getMainLooper()).idle();
        return ((TextView) manager.findFragmentByTag(tag).requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void addPhotosOnADeviceWithoutPhotosShowsNoFolder() throws Exception {
        // The folders arrive in a coroutine on the main thread, whose crash goes to this handler.
        List<Throwable> crashes = new ArrayList<>();
        // The handler is installed on the test's own thread, which runs the main looper under
        // Robolectric.
        Thread.currentThread().setUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            AddPhotosFragment screen = (AddPhotosFragment) shown(open(R.id.addPhotosFragment));
            // A non-null folders value shows that the load finished, even when it found nothing.
            waitFor(() -> screen.getViewModel().folders.getValue() != null);
            assertEquals(0, ((RecyclerView) screen.requireView().findViewById(R.id.rv_files)).getAdapter().getItemCount());
        } finally {
            // Passing null removes the handler set above, so later tests do not collect into this
            // list.
            Thread.currentThread().setUncaughtExceptionHandler(null);
        }
        // Comparing with an empty list makes a failure print every crash that was caught.
        assertEquals(new ArrayList<>(), crashes);
    }

    @Test
    public void hidePhotosMovesTheTwoSelectedIntoTheVault() throws Exception {
        File first = MediaFixtures.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM", "a.jpg");
        File second = MediaFixtures.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "DCIM", "b.jpg");
        // Same name, another folder, not hidden: it stays, file and row.
        File other = MediaFixtures.add(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "Pictures", "a.jpg");
        MainActivity activity = open(R.id.addPhotosFragment);
        View screen = shown(activity).requireView();
        RecyclerView folders = screen.findViewById(R.id.rv_files);
        RecyclerView grid = screen.findViewById(R.id.rv_images);
        // The grid holds two photos, not three, while folder 0 is DCIM; Pictures' a.jpg is not
        // among them.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        assertEquals("DCIM", ((TextView) item(folders, 0, R.id.tv_folder_name)).getText().toString());

        // Tapping the image itself previews it in the single-image viewer without selecting it.
        item(grid, 0, R.id.iv_image).performClick();
        Intent preview = shadowOf(activity).getNextStartedActivity();
        assertEquals(FullScreenSingeImageViewerActivity.class.getName(), preview.getComponent().getClassName());

        // Selection goes through each cell's checkbox, not the image.
        item(grid, 0, R.id.cb_select).performClick();
        item(grid, 1, R.id.cb_select).performClick();
        MenuItem hide = activity.binding.toolbar.getMenu().findItem(R.id.menu_hide);
        assertEquals("(2) Hide", hide.getTitle().toString());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, hide);

        FinishedSheet finished = FinishedSheet.lazyInstance.getValue();
        waitFor(() -> !first.exists() && !second.exists() && finished.isAdded());
        assertEquals(activity.getString(R.string.completed_desc, 2), text(finished.getParentFragmentManager(), finished.getTag(), R.id.tv_description));
        assertFalse(first.exists() || second.exists());
        assertTrue(other.exists());
        // One row is left in the images collection, Pictures' a.jpg. The fake provider matches on
        // the display name when the selection starts with DISPLAY_NAME, which would have removed
        // both a.jpg rows, and on the file path otherwise.
        assertEquals(1, app.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, null, null, null, null).getCount());
        assertTrue(new File(app.getFilesDir(), "images/a.jpg").exists() && new File(app.getFilesDir(), "images/b.jpg").exists());
        // The shadow resolver shows a delete against the images collection URI.
        assertTrue(shadowOf(app.getContentResolver()).getDeletedUris().contains(MediaStore.Images.Media.EXTERNAL_CONTENT_URI));
        LiveData<List<ImageEntity>> rows = AppRoomDatabase.Companion.getInstance(app).getImageDao().getAllImages();
        rows.observeForever(value -> { });
        waitFor(() -> rows.getValue() != null && rows.getValue().size() == 2);
        finished.requireView().findViewById(R.id.btn_okay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void hiddenPhotosAreListedPagedSharedAndDeleted() throws Exception {
        File vault = new File(app.getFilesDir(), "images");
        vault.mkdirs();
        File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
        ImageDao images = AppRoomDatabase.Companion.getInstance(app).getImageDao();
        for (String name : new String[]{"a.jpg", "b.jpg", "c.jpg", "d.jpg", "e.jpg"}) {
            Files.write(new File(vault, name).toPath(), name.getBytes());
            background(() -> {
                // Each row stores the vault path and an original path in DCIM that does not exist
                // yet.
                images.insert(new ImageEntity(0, name, "DCIM", 5, new File(vault, name).getPath(), new File(dcim, name).getPath(), "DCIM/", false));
                return null;
            });
        }
        MainActivity main = open(R.id.photosFragment);
        SelectableItemsFragment screen = (SelectableItemsFragment) shown(main);
        RecyclerView list = screen.requireView().findViewById(R.id.rv_photos);
        waitFor(() -> list.getAdapter().getItemCount() == 5);
        // Select the last two (long press, tap) and delete them: that leaves selection mode.
        item(list, 3, R.id.iv_image).performLongClick();
        // The long press selects row 3 and enters selection mode; the tap adds row 4, so d.jpg and
        // e.jpg go.
        item(list, 4, R.id.iv_image).performClick();
        AudiosAndDocumentsTest.menu(main, R.id.menu_delete_selected);
        AudiosAndDocumentsTest.confirmDelete(screen.getParentFragmentManager());
        // Three rows are left and the delete ended selection mode.
        waitFor(() -> !new File(vault, "e.jpg").exists() && list.getAdapter().getItemCount() == 3 && !screen.selectionMode);
        assertEquals("Photos", main.binding.toolbar.getTitle().toString());
        // A new long press counts one; unhide it to its folder: it leaves the vault.
        item(list, 2, R.id.iv_image).performLongClick();
        assertEquals("Unhide (1)", screen.getUnhideButton().getText().toString());
        AudiosAndDocumentsTest.answerUnhide(screen, R.id.rb_original_location);
        waitFor(() -> new File(dcim, "c.jpg").exists() && list.getAdapter().getItemCount() == 2 && !screen.selectionMode);
        item(list, 1, R.id.iv_image).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        // The viewer is built from the intent that tapping row 1, b.jpg, started.
        FullScreenImageViewerActivity viewer = Robolectric.buildActivity(FullScreenImageViewerActivity.class, open).setup().get();
        waitFor(() -> viewer.images.size() == 2);
        // The viewer lists the two images left and starts at the tapped one, index 1.
        assertEquals(1, viewer.getCurrentIndex());

        viewer.findViewById(R.id.btn_share).performClick();
        Intent share = chosen(shadowOf(viewer).getNextStartedActivity());
        Uri stream = share.getParcelableExtra(Intent.EXTRA_STREAM);
        // The share is an ACTION_SEND inside a chooser, with the file as a provider URI in
        // EXTRA_STREAM.
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content://com.solvobex.calculator.photo.vault.provider/vault/images/b.jpg", stream.toString());

        // Delete, after the confirmation: the photo shown goes, file and row, then the other.
        FragmentManager manager = viewer.getSupportFragmentManager();
        // b.jpg goes first because it is the photo shown; the viewer then shows a.jpg.
        for (String name : new String[]{"b.jpg", "a.jpg"}) {
            viewer.findViewById(R.id.btn_delete).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            manager.findFragmentByTag("DeleteConfirmationDialog").requireView().findViewById(R.id.btn_delete).performClick();
            // Each round waits for the file to go and for the shared confirmation sheet to close
            // before the next press.
            waitFor(() -> !new File(vault, name).exists() && !DeleteConfirmationSheet.getInstance().isAdded());
        }
        // Once the last photo is deleted, the viewer finishes itself.
        waitFor(viewer::isFinishing);
    }
}
