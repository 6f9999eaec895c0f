/*
 * Tests the notes list and note editor, and provides the await helper that the contact tests
 * reuse. await polls a LiveData, idling the main looper and sleeping between tries until a
 * predicate matches. openNotes clears persisted notes through the view model so each test starts
 * empty. type fills the editor fields, and row lays out the list so rows can be clicked. The tests
 * cover the empty-title error, saving, saving on back, and selection delete behind a confirmation
 * sheet.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.notes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.note.NoteEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import app.vault.viewmodel.NoteInsertContinuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class NotesScreenTest {

    /**
     * First registers an observer that does nothing, which keeps the LiveData active so it
     * delivers values. Each try idles the main looper so posted values land, then tests the
     * current value; a null value never matches. With 1500 tries and a 10 ms sleep each, it gives
     * up after at least 15 seconds and reports the last value.
     */
    public static <T> T await(LiveData<T> data, Predicate<T> ready) throws InterruptedException {
        data.observeForever(value -> { });
        for (int tries = 0; tries < 1500; tries++) {
            shadowOf(Looper.getMainLooper()).idle();
            T value = data.getValue();
            if (value != null && ready.test(value)) {
                return value;
            }
            Thread.sleep(10);
        }
        throw new AssertionError("no matching value, last: " + data.getValue());
    }

    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Opens the notes screen on an empty table (the database outlives a test).
    private static NotesFragment openNotes(MainActivity activity) throws InterruptedException {
        // Each existing note is removed through the view model. The following wait for an empty
        // list covers deletes that finish later.
        activity.navController.navigate(R.id.notesFragment);
        idle();
        NotesFragment notes = (NotesFragment) current(activity);
        for (NoteEntity note : await(notes.getViewModel().repository.notes, list -> true)) {
            notes.getViewModel().deleteNote(note);
        }
        await(notes.getViewModel().repository.notes, List::isEmpty);
        return notes;
    }

    /**
     * Only sets the title and content fields; saving is left to the caller.
     */
    private static void type(AddNoteFragment editor, String title, String content) {
        ((EditText) editor.requireView().findViewById(R.id.et_title)).setText(title);
        ((EditText) editor.requireView().findViewById(R.id.et_content)).setText(content);
    }

    /**
     * Measures the list at exactly 480 by 800 pixels and lays it out so rows exist, as in the
     * contacts test.
     */
    private static View row(NotesFragment notes, int position) {
        RecyclerView list = notes.requireView().findViewById(R.id.recyclerView);
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    @Test
    public void savingANoteAddsItAndEditingUpdatesIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotesFragment notes = openNotes(activity);
        assertEquals(View.VISIBLE, notes.binding.emptyLayout.getVisibility());
        notes.binding.addButton.performClick();
        idle();
        AddNoteFragment editor = (AddNoteFragment) current(activity);
        // An empty note is refused with the title error and stays open.
        editor.requireView().findViewById(R.id.efab_done).performClick();
        // The editor stays open after the refusal, so the same editor is then filled and saved.
        assertEquals(activity.getString(R.string.title_error), ShadowToast.getTextOfLatestToast());
        type(editor, "Shopping", "milk");
        editor.requireView().findViewById(R.id.efab_done).performClick();
        // The wait uses the editor's own view model, since the screen changes after saving.
        List<NoteEntity> saved = await(editor.getViewModel().repository.notes, list -> list.size() == 1);
        assertEquals("milk", saved.get(0).getContent());
        // The notes fragment is fetched again after saving, because the shown instance may have
        // changed.
        notes = (NotesFragment) current(activity);
        await(notes.getViewModel().repository.notes, list -> list.size() == 1);
        assertEquals("Shopping", ((TextView) row(notes, 0).findViewById(R.id.tv_name)).getText().toString());

        // Tapping the note opens it; leaving it with back keeps the change (SaveNoteAction), in
        // the same row.
        row(notes, 0).performClick();
        idle();
        editor = (AddNoteFragment) current(activity);
        assertEquals("Shopping", ((EditText) editor.requireView().findViewById(R.id.et_title)).getText().toString());
        type(editor, "Shopping", "milk, eggs");
        activity.onBackPressed();
        // The back press alone must save the new content, with no done click.
        saved = await(editor.getViewModel().repository.notes, list -> list.get(0).getContent().equals("milk, eggs"));
        // A size of one shows that the existing row was updated rather than a second note
        // inserted.
        assertEquals(1, saved.size());
        assertEquals(R.id.notesFragment, activity.navController.getCurrentDestination().getId());
    }

    @Test
    public void selectingNotesAndDeletingThemRemovesThem() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NotesFragment notes = openNotes(activity);
        // Each insert is launched as its own coroutine on the IO dispatcher within the view model,
        // so the insert order is not fixed; the kept title is read from the screen later.
        for (String title : new String[]{"one", "two", "three"}) {
            BuildersKt.launch(notes.getViewModel(), Dispatchers.getIO(), CoroutineStart.DEFAULT, new NoteInsertContinuation(notes.getViewModel(), new NoteEntity(0, title, "text", 1), null));
        }
        await(notes.getViewModel().repository.notes, list -> list.size() == 3);
        // With nothing selected the delete button does nothing.
        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        idle();
        assertEquals(View.VISIBLE, notes.binding.unhideButton.getVisibility());
        notes.binding.unhideButton.performClick();
        idle();
        // With no selection, the delete click attaches no confirmation sheet.
        assertFalse(notes.deleteSheet.isAdded());

        String kept = ((TextView) row(notes, 1).findViewById(R.id.tv_name)).getText().toString();
        row(notes, 0).performClick();
        row(notes, 2).performClick();
        // Rows 0 and 2 are selected, leaving row 1's note as the one kept.
        assertEquals(2, notes.getViewModel().selectedNotes.size());
        notes.binding.unhideButton.performClick();
        idle();
        // The delete only happens after the sheet's own delete button is clicked.
        notes.deleteSheet.requireView().findViewById(R.id.btn_delete).performClick();
        // Moves the main looper's clock forward by 400 ms so that delayed work posted after the
        // confirmation runs.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        List<NoteEntity> left = await(notes.getViewModel().repository.notes, list -> list.size() == 1);
        assertEquals(kept, left.get(0).getTitle());
        // Deleting ends selection mode, and the sheet is no longer attached.
        assertFalse(notes.getViewModel().selectionMode.getValue());
        assertFalse(notes.deleteSheet.isAdded());
    }
}
