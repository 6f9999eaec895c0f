/*
 * Exercises the contacts list screen in a running MainActivity: the empty state, navigation to the
 * editor, per-row dial and message intents, and selection mode with bulk delete. openContacts
 * navigates from the main screen, then fill replaces the persisted table with the given names, so
 * each test starts from a known list. row forces a layout pass so the RecyclerView's row views
 * exist before they are clicked or read. After any click that navigates or posts work, the main
 * looper is idled before asserting.
 */
package com.solvobex.calculator.photo.vault.ui.fragments.contacts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.solvobex.calculator.photo.vault.R;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.solvobex.calculator.photo.vault.ui.MainActivity;
import com.solvobex.calculator.photo.vault.ui.fragments.notes.NotesScreenTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import app.data.ContactDao;

@RunWith(RobolectricTestRunner.class)
public class ContactsScreenTest {

    /**
     * The visible destination is the nav host's primary navigation fragment. It is looked up again
     * after each navigation because a different fragment instance may then be shown.
     */
    private static Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment).getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * The unchecked cast exposes the repository's contacts as a LiveData, so the shared await
     * helper can poll it.
     */
    private static LiveData<List<ContactEntity>> contacts(ContactsFragment screen) {
        return (LiveData<List<ContactEntity>>) screen.getViewModel().repository.contacts;
    }

    // Opens the contacts screen from the main grid's action, holding just the given contacts.
    private static ContactsFragment openContacts(MainActivity activity, String... names) throws Exception {
        // Idling lets the navigation finish before the new fragment is fetched.
        activity.navController.navigate(R.id.action_mainFragment_to_contactsFragment);
        shadowOf(Looper.getMainLooper()).idle();
        return fill((ContactsFragment) current(activity), names);
    }

    /**
     * First waits for any loaded value to learn the old rows. Then, on one background thread, it
     * deletes them and inserts one contact per name. Each contact's number is "555000" followed by
     * its index, so "Ann" at index 0 gets "5550000". The final wait needs the size to equal
     * names.length, so with no names it waits for an empty list.
     */
    private static ContactsFragment fill(ContactsFragment screen, String... names) throws Exception {
        ContactDao dao = screen.getViewModel().repository.dao;
        List<ContactEntity> old = NotesScreenTest.await(contacts(screen), list -> true);
        Executors.newSingleThreadExecutor().submit(() -> {
            old.forEach(dao::delete);
            for (int i = 0; i < names.length; i++) {
                dao.insert(new ContactEntity(0, names[i], "555000" + i, i));
            }
        }).get(10, TimeUnit.SECONDS);
        NotesScreenTest.await(contacts(screen), list -> list.size() == names.length);
        return screen;
    }

    /**
     * Measures the list at exactly 480 by 800 pixels and lays it out so the adapter creates row
     * views. getChildAt indexes the visible children, which match adapter positions while the list
     * is scrolled to the top.
     */
    private static View row(ContactsFragment screen, int position) {
        RecyclerView list = screen.binding.recyclerView;
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        return list.getChildAt(position);
    }

    @Test
    public void contactsAreListedAddOpensTheEditorAndTappingOneEditsIt() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // With no names the table is empty, so the empty layout must be visible.
        ContactsFragment screen = openContacts(activity);
        assertEquals(View.VISIBLE, screen.binding.emptyLayout.getVisibility());
        screen.binding.addButton.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.addContactFragment, activity.navController.getCurrentDestination().getId());
        // The add button opens the editor with no contact argument, which is the new-contact mode.
        assertEquals(null, ((AddContactFragment) current(activity)).getArgs().getContact());

        // After going back, the contacts fragment is fetched again before filling, because the
        // shown instance may not be the earlier one.
        activity.navController.navigateUp();
        shadowOf(Looper.getMainLooper()).idle();
        screen = fill((ContactsFragment) current(activity), "Ann");
        assertEquals(View.GONE, screen.binding.emptyLayout.getVisibility());
        // "5550000" is the number fill gives the contact at index 0.
        assertEquals("5550000", ((TextView) row(screen, 0).findViewById(R.id.tv_number)).getText().toString());
        row(screen, 0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AddContactFragment editor = (AddContactFragment) current(activity);
        assertEquals("Ann", editor.binding.nameField.getText().toString());
    }

    @Test
    public void callAndMessageButtonsDialAndTextTheNumber() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContactsFragment screen = openContacts(activity, "Ann");
        // Robolectric records started activities instead of launching them. getNextStartedActivity
        // takes the latest one, so each click is checked right after it.
        row(screen, 0).findViewById(R.id.ib_call).performClick();
        Intent dial = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:5550000", dial.getDataString());
        // The message button builds an smsto: URI from the same number.
        row(screen, 0).findViewById(R.id.ib_message).performClick();
        Intent message = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, message.getAction());
        assertEquals("smsto:5550000", message.getDataString());
    }

    @Test
    public void selectingContactsAndDeletingThemRemovesThem() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContactsFragment screen = openContacts(activity, "one", "two", "three");
        // Entering selection mode shows the delete button (unhideButton), which stays disabled
        // until something is selected.
        shadowOf(activity).clickMenuItem(R.id.menu_edit);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen.isSelectionMode);
        assertEquals(View.VISIBLE, screen.binding.unhideButton.getVisibility());
        assertFalse(screen.binding.unhideButton.isEnabled());

        // In selection mode a tap selects the row (and the call button only selects too).
        String kept = ((TextView) row(screen, 1).findViewById(R.id.tv_name)).getText().toString();
        // The unselected middle row's name is read from the screen rather than assumed from the
        // insert order.
        row(screen, 0).performClick();
        row(screen, 2).findViewById(R.id.ib_call).performClick();
        // A null here shows that the call button started no dial intent in selection mode.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
        assertEquals(2, screen.getViewModel().selectedContacts.size());
        // The button label carries the count of selected contacts, here 2.
        assertEquals(activity.getString(R.string.delete_no_of_file, 2), screen.binding.unhideButton.getText().toString());
        // No confirmation step is clicked here: the click alone is expected to delete, so the test
        // goes straight to waiting for one row.
        screen.binding.unhideButton.performClick();
        List<ContactEntity> left = NotesScreenTest.await(contacts(screen), list -> list.size() == 1);
        assertEquals(kept, left.get(0).getContactName());
        // After the delete, selection mode ends and the add button is shown again.
        assertFalse(screen.isSelectionMode);
        assertEquals(View.VISIBLE, screen.binding.addButton.getVisibility());
    }
}
