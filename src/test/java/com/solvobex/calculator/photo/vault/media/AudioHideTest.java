/*
 * Drives the two "add" screens end to end under Robolectric, for audio in one test and documents
 * in the other. MediaFixtures writes real files into shared storage and lists them in its fake
 * MediaStore. The test opens MainActivity at the add screen, waits for the list to fill, selects
 * rows and calls the hide menu handler. It then checks that the originals are gone, that copies
 * exist under the app's files dir and that Room holds one row per hidden file. setUp must run
 * install first, because the fixture rows and the library caches it resets are static.
 */
package com.solvobex.calculator.photo.vault.media;

import static com.solvobex.calculator.photo.vault.media.MediaFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import app.audio.AudioEntity;
import app.document.DocumentEntity;
import app.dialogs.FinishedSheet;

@RunWith(RobolectricTestRunner.class)
public class AudioHideTest {
    private Application app;

    @Before
    public void setUp() throws ReflectiveOperationException {
        // install clears the fixture rows, so it has to run before any MediaFixtures.add call in a
        // test.
        app = RuntimeEnvironment.getApplication();
        MediaFixtures.install();
    }

    @Test
    public void hideAudioMovesTheTwoSelectedIntoTheVault() throws Exception {
        // Each add gives its row the _ID rows.size() + 1, so a.mp3 gets 1 and b.mp3 gets 2, both
        // in the audio collection with "Music" as their bucket.
        File first = MediaFixtures.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "a.mp3");
        File second = MediaFixtures.add(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, "Music", "b.mp3");
        MainActivity activity = PhotosTest.open(R.id.addAudioFragment2);
        View screen = PhotosTest.shown(activity).requireView();
        RecyclerView folders = screen.findViewById(R.id.rv_files);
        RecyclerView list = screen.findViewById(R.id.rv_images);
        // The list fills asynchronously; waitFor idles the main looper in 10 ms steps and gives up
        // with an AssertionError after 1500 tries.
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Music", ((TextView) PhotosTest.item(folders, 0, R.id.tv_folder_name)).getText().toString());

        // Only called for its measure and layout, so that view holders exist before the lookups
        // below; the returned view is unused.
        PhotosTest.item(list, 0, R.id.tv_name);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // The hide item's title carries the live selection count, e.g. "(2) Hide" after the two
        // taps.
        MenuItem hide = activity.binding.toolbar.getMenu().findItem(R.id.menu_hide);
        assertEquals("(2) Hide", hide.getTitle().toString());
        // The menu handler is called directly with the options-panel feature id, instead of
        // through a click on the toolbar.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, hide);

        // The sheet comes from its lazily held instance, so polling isAdded on it only works if
        // the hide flow shows this same object.
        FinishedSheet finished = FinishedSheet.lazyInstance.getValue();
        // The fake provider's delete removes the file with its row, so both files vanishing shows
        // that the hide flow deleted them through the content resolver.
        waitFor(() -> !first.exists() && !second.exists() && finished.isAdded());
        assertEquals(activity.getString(R.string.completed_desc, 2), PhotosTest.text(finished.getParentFragmentManager(), finished.getTag(), R.id.tv_description));
        assertFalse(first.exists() || second.exists());
        assertTrue(new File(app.getFilesDir(), "audios/a.mp3").exists() && new File(app.getFilesDir(), "audios/b.mp3").exists());
        LiveData<List<AudioEntity>> rows = AppRoomDatabase.Companion.getInstance(app).getAudioDao().getAllAudios();
        // Room's LiveData only queries while it is observed; the empty observer activates it so
        // getValue can become non-null.
        rows.observeForever(value -> { });
        waitFor(() -> rows.getValue() != null && rows.getValue().size() == 2);
        // Closing the sheet and idling leaves no pending main-thread work for the next test.
        finished.requireView().findViewById(R.id.btn_okay).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Document rows are looked up with R.id.name, not tv_name; the lookup also lays the list out
     * before the row is clicked.
     */
    private static void tap(RecyclerView list, int position) {
        PhotosTest.item(list, position, R.id.name);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    @Test
    public void hideDocumentsOpensOneAndMovesTheSelectedIntoTheVault() throws Exception {
        File first = MediaFixtures.add(MediaStore.Files.getContentUri("external"), "Documents", "a.pdf");
        File second = MediaFixtures.add(MediaStore.Files.getContentUri("external"), "Documents", "b.pdf");
        MainActivity activity = PhotosTest.open(R.id.addDocumentFragment);
        View screen = PhotosTest.shown(activity).requireView();
        RecyclerView list = screen.findViewById(R.id.rv_images);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("Documents", ((TextView) PhotosTest.item(screen.findViewById(R.id.rv_files), 0, R.id.tv_folder_name)).getText().toString());

        // The open icon starts a chooser; chosen unwraps it and asserts that it is ACTION_CHOOSER.
        PhotosTest.item(list, 0, R.id.iv_open).performClick();
        Intent opened = PhotosTest.chosen(shadowOf(activity).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        // The URI is the files collection plus the first row's _ID, which is 1.
        assertEquals("content://media/external/file/1", opened.getData().toString());
        assertEquals("application/pdf", opened.getType());
        // A second tap leaves the row unselected.
        MenuItem hide = activity.binding.toolbar.getMenu().findItem(R.id.menu_hide);
        // Trace: row 0 on, row 1 on, row 1 off leaves a count of 1; the fourth tap turns row 1 on
        // again for "(2) Hide".
        tap(list, 0);
        tap(list, 1);
        tap(list, 1);
        assertEquals("(1) Hide", hide.getTitle().toString());
        tap(list, 1);
        assertEquals("(2) Hide", hide.getTitle().toString());
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, hide);

        FinishedSheet finished = FinishedSheet.lazyInstance.getValue();
        waitFor(() -> !first.exists() && !second.exists() && finished.isAdded());
        assertTrue(new File(app.getFilesDir(), "documents/a.pdf").exists() && new File(app.getFilesDir(), "documents/b.pdf").exists());
        // The deleted URIs the shadow resolver records include the files collection, so the
        // documents were removed through that collection's URI.
        assertTrue(shadowOf(app.getContentResolver()).getDeletedUris().contains(MediaStore.Files.getContentUri("external")));
        LiveData<List<DocumentEntity>> rows = AppRoomDatabase.Companion.getInstance(app).getDocumentDao().getAllDocuments();
        rows.observeForever(value -> { });
        waitFor(() -> rows.getValue() != null && rows.getValue().size() == 2);
    }
}
