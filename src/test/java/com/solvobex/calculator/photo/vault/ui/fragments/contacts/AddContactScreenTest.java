/*
 * Drives the contact editor inside a running MainActivity and checks results through the editor
 * view model's repository LiveData. openEditor navigates with a bundle and returns the shown
 * editor; save fills both fields and clicks save. Contacts persist between tests, so the test
 * first empties the table on a background thread and waits until the LiveData reports an empty
 * list. After each UI action the main looper is idled so queued navigation, toasts and observer
 * callbacks run before any assertion. NotesScreenTest.await does all the waiting.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.contacts;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.notes.NotesScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.data.ContactDao;

@RunWith(RobolectricTestRunner.class)
public class AddContactScreenTest {

    /**
     * A null contact opens the editor for a new entry, and a ContactEntity opens it pre-filled.
     * After idling so navigation completes, the editor is found as the nav host's primary
     * navigation fragment.
     */
    private static AddContactFragment openEditor(MainActivity activity, ContactEntity contact) {
        Bundle args = new Bundle();
        args.putSerializable("contact", contact);
        activity.navController.navigate(R.id.addContactFragment, args);
        shadowOf(Looper.getMainLooper()).idle();
        return (AddContactFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Idling after the click lets the toast, the database write and any navigation back run before
     * the caller asserts.
     */
    private static void save(AddContactFragment editor, String name, String number) {
        editor.binding.nameField.setText(name);
        editor.binding.phoneField.setText(number);
        editor.binding.saveButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savingAContactAddsItEditingUpdatesItAndDeletingAsksFirst() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        AddContactFragment editor = openEditor(activity, null);
        LiveData<List<ContactEntity>> contacts = (LiveData<List<ContactEntity>>) editor.getViewModel().repository.contacts;
        ContactDao dao = editor.getViewModel().repository.dao;
        // The always-true predicate just waits for the first loaded value, whatever it holds, so
        // the existing rows are known before they are removed.
        List<ContactEntity> old = NotesScreenTest.await(contacts, list -> true);
        // The deletes run on a separate thread. get blocks for up to 10 seconds until they all
        // finish and rethrows any failure from them.
        Executors.newSingleThreadExecutor().submit(() -> old.forEach(dao::delete)).get(10, TimeUnit.SECONDS);
        NotesScreenTest.await(contacts, List::isEmpty);

        // A blank number is refused with its error; a name and number are saved and the screen closes.
        save(editor, "Ann", " ");
        // The whitespace-only number counts as blank. The same editor reference is then reused for
        // the valid save.
        assertEquals(activity.getString(R.string.err_number_required), ShadowToast.getTextOfLatestToast());
        save(editor, "Ann", "5551234");
        // Because the table was emptied first, a size of one means this is the contact just saved.
        List<ContactEntity> saved = NotesScreenTest.await(contacts, list -> list.size() == 1);
        assertEquals("5551234", saved.get(0).getPhoneNumber());
        assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());

        // Reopening with the saved entity checks the pre-fill. Saving a new number must change
        // that row, so the wait below expects one row with the new number, not two.
        editor = openEditor(activity, saved.get(0));
        assertEquals("Ann", editor.binding.nameField.getText().toString());
        save(editor, "Ann", "5559999");
        saved = NotesScreenTest.await(contacts, list -> list.size() == 1 && list.get(0).getPhoneNumber().equals("5559999"));

        // Delete asks in the confirmation sheet, then removes the contact and goes back.
        editor = openEditor(activity, saved.get(0));
        // Delete first shows a confirmation sheet held in editor.dialog. Idling attaches it so its
        // view and button exist.
        editor.binding.deleteButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        editor.dialog.requireView().findViewById(R.id.btn_delete).performClick();
        // Moves the main looper's clock forward by 400 ms so that work posted with a delay after
        // the confirmation runs before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        NotesScreenTest.await(contacts, List::isEmpty);
        assertEquals(R.id.mainFragment, activity.navController.getCurrentDestination().getId());
    }
}
