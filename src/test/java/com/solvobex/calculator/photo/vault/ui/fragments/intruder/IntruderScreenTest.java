/*
 * Tests the intruder photo grid reached from MainActivity and the full-screen viewer it launches.
 * setUp writes two one-byte photo files, inserts a row for each and sets the preference flag; it
 * also keeps the DAO's LiveData observed so its value follows later deletes. One test pages, reads
 * info, shares and deletes both photos in the viewer. The other uses selection mode, select-all,
 * deletion and back handling in the grid. Asynchronous database and UI changes are awaited with
 * MediaFixtures.waitFor, and confirmation sheets go through confirmDelete.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.intruder;

import static com.solvobex.calculator.photo.vault.media.MediaFixtures.background;
import static com.solvobex.calculator.photo.vault.media.MediaFixtures.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.media.MediaFixtures;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.activities.FullScreenIntruderActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.dialogs.DeleteConfirmationSheet;
import intruder.IntruderDao;

@RunWith(RobolectricTestRunner.class)
public class IntruderScreenTest {
    /**
     * Each index matches its insert order and timestamp offset, so photos[0] is the row captured
     * at 1700000000.
     */
    private final File[] photos = new File[2];
    /**
     * Observed forever from setUp, so getValue stays current without a lifecycle owner.
     */
    private LiveData<List<IntruderEntity>> rows;

    // Two captured intruder photos, files and rows, and the badge flag the capture sets.
    @Before
    public void setUp() throws Exception {
        MediaFixtures.install();
        // The DAO comes from the same database singleton the screens use, so the rows inserted
        // here are the ones they show.
        IntruderDao dao = AppRoomDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).getIntruderDao();
        for (int i = 0; i < photos.length; i++) {
            // The files are named intruder0.jpg and intruder1.jpg in the app's files directory.
            // Their one-byte content matters only for existence checks.
            photos[i] = new File(RuntimeEnvironment.getApplication().getFilesDir(), "intruder" + i + ".jpg");
            Files.write(photos[i].toPath(), new byte[]{1});
            // Capture times are 1700000000 plus the index, in seconds. The info check later
            // multiplies photo 0's value by 1000 to get milliseconds.
            IntruderEntity entity = new IntruderEntity(0, photos[i].getName(), 1700000000L + i, photos[i].getPath(), false);
            // The insert runs through the background helper, off the main thread. The lambda
            // returns null because the helper's block must produce a value.
            background(() -> {
                dao.insert(entity);
                return null;
            });
        }
        // commit writes synchronously, so the flag is already true when the screen opens and reads
        // it.
        App.getPreferences().edit().putBoolean("was_attempt_to_intrude", true).commit();
        rows = dao.getAllIntruders();
        rows.observeForever(value -> { });
    }

    private static MainActivity openIntruders() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Navigates straight to the destination id rather than through an action from the main
        // screen.
        activity.navController.navigate(R.id.intruderFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static IntruderFragment shown(MainActivity activity) {
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return (IntruderFragment) host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * After a layout pass the holder is found by adapter position, not by child index.
     */
    private static View cell(RecyclerView grid, int position) {
        grid.measure(1000, 2000);
        grid.layout(0, 0, 1000, 2000);
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * Idles so the sheet is attached, then clicks its delete button, found by tag. The viewer and
     * the grid fragment pass different fragment managers.
     */
    private static void confirmDelete(FragmentManager manager) {
        shadowOf(Looper.getMainLooper()).idle();
        manager.findFragmentByTag("DeleteConfirmationDialog").requireView().findViewById(R.id.btn_delete).performClick();
    }

    @Test
    public void intruderPhotosOpenInTheViewerWhichPagesAndDeletes() throws Exception {
        MainActivity main = openIntruders();
        assertEquals(main.getString(R.string.intruder), main.binding.toolbar.getTitle().toString());
        RecyclerView grid = shown(main).requireView().findViewById(R.id.rv_intruder);
        // The adapter fills asynchronously, so this waits for both rows.
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // Opening the screen must clear the flag. The default of true makes a missing key fail
        // this check too.
        assertFalse(App.getPreferences().getBoolean("was_attempt_to_intrude", true));
        assertEquals(View.GONE, shown(main).requireView().findViewById(R.id.tv_no_intruder).getVisibility());

        // Tapping position 1 records a launch intent. The test then builds the viewer itself from
        // that intent, since the recorded launch is not started.
        cell(grid, 1).performClick();
        Intent open = shadowOf(main).getNextStartedActivity();
        assertEquals(FullScreenIntruderActivity.class.getName(), open.getComponent().getClassName());
        FullScreenIntruderActivity viewer = Robolectric.buildActivity(FullScreenIntruderActivity.class, open).setup().get();
        waitFor(() -> viewer.intruders.size() == 2);
        // It starts at the tapped photo; paging moves the current one.
        assertEquals(1, viewer.binding.pager.getCurrentItem());
        // Position 1 is the tapped cell, so the viewer starts on it rather than on the first
        // photo.
        assertEquals(1, viewer.getCurrentIndex());
        viewer.binding.pager.setCurrentItem(0, false);
        // Passing false as the smooth-scroll flag switches pages immediately, so the index can be
        // checked without idling.
        assertEquals(0, viewer.getCurrentIndex());

        // Info tells the capture time (kept in seconds) of the photo shown; share offers its file.
        viewer.findViewById(R.id.ib_info).performClick();
        // Idling attaches the info sheet so its text view can be read.
        shadowOf(Looper.getMainLooper()).idle();
        // 1700000000 seconds times 1000 is photo 0's capture time in milliseconds; photo 0 is the
        // one now shown.
        Date taken = new Date(1700000000L * 1000);
        // The expected text joins the date and time formats for the viewer's context with one
        // space.
        String time = DateFormat.getDateFormat(viewer).format(taken) + " " + DateFormat.getTimeFormat(viewer).format(taken);
        TextView info = viewer.infoSheet.requireView().findViewById(R.id.tv_desc);
        assertEquals(viewer.getString(R.string.this_person_tried_intruding_on, time), info.getText().toString());
        viewer.infoSheet.dismiss();
        viewer.findViewById(R.id.ib_share).performClick();
        // Sharing wraps an ACTION_SEND intent in a chooser. Its stream is a content URI for the
        // shown file, intruder0.jpg.
        Intent chooser = shadowOf(viewer).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("content://com.solvobex.calculator.photo.vault.provider/vault/intruder0.jpg", share.getParcelableExtra(Intent.EXTRA_STREAM).toString());

        // Delete, after the confirmation: the photo shown goes, file and row, then the other.
        for (int photo : new int[]{0, 1}) {
            // The first pass deletes the shown photo 0, then the viewer shows photo 1 and the
            // second pass deletes it. Each pass waits until the shared sheet instance is no longer
            // added, so the next click does not reach the old sheet.
            viewer.findViewById(R.id.ib_delete).performClick();
            confirmDelete(viewer.getSupportFragmentManager());
            File file = photos[photo];
            waitFor(() -> !file.exists() && !DeleteConfirmationSheet.getInstance().isAdded());
        }
        // Once the last photo goes, the table must be empty and the viewer must finish.
        waitFor(() -> rows.getValue().isEmpty() && viewer.isFinishing());
        // The main activity's grid then shows its empty-state text.
        waitFor(() -> shown(main).requireView().findViewById(R.id.tv_no_intruder).getVisibility() == View.VISIBLE);
    }

    @Test
    public void editSelectAllAndDeleteTheSelectedIntruders() throws Exception {
        MainActivity main = openIntruders();
        IntruderFragment fragment = shown(main);
        RecyclerView grid = fragment.requireView().findViewById(R.id.rv_intruder);
        waitFor(() -> grid.getAdapter().getItemCount() == 2);
        TextView delete = fragment.requireView().findViewById(R.id.efab_delete);
        // The delete button is hidden outside selection mode.
        assertEquals(View.GONE, delete.getVisibility());

        // Sends the toolbar's edit item through onMenuItemSelected, the same path a tap on it
        // takes.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, main.binding.toolbar.getMenu().findItem(R.id.menu_edit));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, delete.getVisibility());
        assertFalse(delete.isEnabled());
        assertEquals(main.getString(R.string.select_items), main.binding.toolbar.getTitle().toString());
        // In selection mode a tap selects instead of opening the photo.
        cell(grid, 0).performClick();
        // Selecting position 0 shows a count of 1 on the button.
        assertEquals(main.getString(R.string.delete_no_of_file, 1), delete.getText().toString());
        MenuItem selectAll = main.binding.toolbar.getMenu().findItem(R.id.menu_select_all);
        assertTrue(selectAll.isVisible());
        // Select-all brings the count to 2, and the intent check after it confirms that no viewer
        // was launched.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, selectAll);
        assertEquals(main.getString(R.string.delete_no_of_file, 2), delete.getText().toString());
        assertEquals(null, shadowOf(main).getNextStartedActivity());
        // Tapping a selected cell deselects it, leaving only position 0 and a count of 1.
        cell(grid, 1).performClick();
        assertEquals(main.getString(R.string.delete_no_of_file, 1), delete.getText().toString());

        // Deleting leaves selection mode; the next selection does not count the deleted photo.
        delete.performClick();
        // The grid's sheet lives in the fragment's parent manager, not in the activity's own
        // manager.
        confirmDelete(fragment.getParentFragmentManager());
        // Only the selected photo 0 goes: its file and row are removed while photo 1's file stays.
        waitFor(() -> !photos[0].exists() && photos[1].exists() && rows.getValue().size() == 1 && grid.getAdapter().getItemCount() == 1
                && !DeleteConfirmationSheet.getInstance().isAdded() && !fragment.isSelectionMode);
        // Leaving selection mode hides the button and restores the screen title.
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(main.getString(R.string.intruder), main.binding.toolbar.getTitle().toString());
        // After re-entering selection mode, position 0 is now the remaining photo. A count of 1
        // shows that the deleted photo is no longer counted.
        main.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, main.binding.toolbar.getMenu().findItem(R.id.menu_edit));
        shadowOf(Looper.getMainLooper()).idle();
        cell(grid, 0).performClick();
        assertEquals(main.getString(R.string.delete_no_of_file, 1), delete.getText().toString());

        // Back leaves selection mode first, then the screen.
        main.onBackPressed();
        // The first back press only ends selection mode, so the intruder destination stays
        // current.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, delete.getVisibility());
        assertEquals(R.id.intruderFragment, main.navController.getCurrentDestination().getId());
        // The second back press leaves the screen for the main fragment.
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.mainFragment, main.navController.getCurrentDestination().getId());
    }
}
