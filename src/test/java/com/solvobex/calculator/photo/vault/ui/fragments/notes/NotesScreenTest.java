package com.solvobex.calculator.photo.vault.ui.fragments.notes;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.note.NoteEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.function.Predicate;

@RunWith(RobolectricTestRunner.class)
public class NotesScreenTest {

    static <T> T await(LiveData<T> data, Predicate<T> ready) throws InterruptedException {
        data.observeForever(value -> { });
        for (int tries = 0; tries < 500; tries++) {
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

    private static AddNoteFragment openEditor(MainActivity activity, NoteEntity note) {
        Bundle args = new Bundle();
        args.putSerializable("note", note);
        activity.navController.navigate(R.id.addNoteFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        return (AddNoteFragment) current(activity);
    }

    private static void type(AddNoteFragment editor, String title, String content) {
        ((EditText) editor.requireView().findViewById(R.id.et_title)).setText(title);
        ((EditText) editor.requireView().findViewById(R.id.et_content)).setText(content);
    }

    @Test
    public void savingANoteAddsItAndEditingUpdatesIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddNoteFragment editor = openEditor(activity, null);
        // An empty note is refused with the title error and stays open.
        editor.requireView().findViewById(R.id.efab_done).performClick();
        assertEquals(activity.getString(R.string.title_error), ShadowToast.getTextOfLatestToast());
        type(editor, "Shopping", "milk");
        editor.requireView().findViewById(R.id.efab_done).performClick();
        List<NoteEntity> notes = await(editor.getViewModel().repository.notes, list -> list.size() == 1);
        assertEquals("milk", notes.get(0).getContent());
        assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());

        // Leaving an edited note with back keeps the change (SaveNoteAction), in the same row.
        int id = notes.get(0).getId();
        editor = openEditor(activity, notes.get(0));
        assertEquals("Shopping", ((EditText) editor.requireView().findViewById(R.id.et_title)).getText().toString());
        type(editor, "Shopping", "milk, eggs");
        activity.onBackPressed();
        notes = await(editor.getViewModel().repository.notes, list -> list.size() == 1 && list.get(0).getContent().equals("milk, eggs"));
        assertEquals(id, notes.get(0).getId());
        assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());
    }
}
