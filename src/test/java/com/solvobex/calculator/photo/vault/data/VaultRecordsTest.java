/*
 * Drives the intruder, note and contact view models against the Room database and waits for each
 * change through LiveData lists. Java cannot write a suspend lambda, so the view models' coroutine
 * bodies are passed as Continuation objects to BuildersKt.launch, with the view model as the
 * scope. The intruder and contact tests also check which events the analytics instance recorded.
 */
package com.solvobex.calculator.photo.vault.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import androidx.lifecycle.LiveData;

import app.vault.viewmodel.AddIntruderContinuation;
import app.vault.viewmodel.ContactViewModel;
import app.vault.viewmodel.DeleteIntruderFileContinuation;
import app.vault.viewmodel.DeleteSelectedIntruderFilesContinuation;
import app.vault.viewmodel.IntruderViewModel;
import app.vault.viewmodel.NoteInsertContinuation;
import app.vault.viewmodel.NotesViewModel;
import app.vault.viewmodel.UpdateContactContinuation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;
import com.solvobex.calculator.photo.vault.db.note.NoteEntity;

import java.io.File;
import java.util.HashSet;
import java.util.List;

import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class VaultRecordsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * The block is the coroutine body: launch calls it with the scope and its own continuation on
     * the IO dispatcher. The returned Job is dropped, and the tests wait on the LiveData instead.
     */
    private static void launch(CoroutineScope scope, Function2<Object, Object, Object> block) {
        BuildersKt.launch(scope, Dispatchers.getIO(), CoroutineStart.DEFAULT, block);
    }

    @Test
    public void intruderPhotosAreAddedDeletedAndDeletedBySelection() throws Exception {
        IntruderViewModel viewModel = new IntruderViewModel(app);
        // Only the first intruder has a real file; the other two point at paths that don't exist,
        // so their deletion must still remove the rows.
        File photo = new File(app.getFilesDir(), "intruder1.jpg");
        assertTrue(photo.createNewFile());
        IntruderEntity first = new IntruderEntity(1, "intruder1.jpg", 5, photo.getPath(), false);
        IntruderEntity second = new IntruderEntity(2, "intruder2.jpg", 6, "/missing/intruder2.jpg", false);
        IntruderEntity third = new IntruderEntity(3, "intruder3.jpg", 7, "/missing/intruder3.jpg", false);
        for (IntruderEntity entity : new IntruderEntity[]{first, second, third}) {
            // The three adds run concurrently, so their order isn't fixed and only the count is
            // awaited.
            launch(viewModel, new AddIntruderContinuation(viewModel, entity, null));
        }
        Background.awaitSize(viewModel.repository.intruders, 3);

        launch(viewModel, new DeleteIntruderFileContinuation(first, viewModel, null));
        Background.awaitSize(viewModel.repository.intruders, 2);
        assertFalse(photo.exists());

        // Setting loading first lets the wait below show that the selection delete clears it.
        viewModel.isLoading.setValue(true);
        HashSet<IntruderEntity> selected = new HashSet<>();
        selected.add(second);
        selected.add(third);
        // The selection is set before the delete body runs, which reads it and empties it
        // afterwards.
        viewModel.setSelectedIntruders(selected);
        launch(viewModel, new DeleteSelectedIntruderFilesContinuation(viewModel, null));
        Background.awaitSize(viewModel.repository.intruders, 0);
        Background.await(viewModel.isLoading, loading -> !loading);
        assertTrue(viewModel.selectedIntruders.isEmpty());
        assertTrue(FirebaseAnalytics.getInstance(app).loggedEvents.contains("Intruder_deleted"));
    }

    @Test
    public void notesAreInsertedUpdatedAndDeleted() throws Exception {
        NotesViewModel viewModel = new NotesViewModel(app);
        // Id 0 leaves the id for the database to assign, so the saved row is read back to learn
        // its id.
        launch(viewModel, new NoteInsertContinuation(viewModel, new NoteEntity(0, "Title", "Text", 5), null));
        NoteEntity saved = Background.awaitSize(viewModel.repository.notes, 1).get(0);

        viewModel.updateNote(new NoteEntity(saved.getId(), "Title", "Changed", 6));
        // One row with the new content shows the update replaced the note rather than adding a
        // second one.
        Background.await(viewModel.repository.notes, notes -> notes.size() == 1 && notes.get(0).getContent().equals("Changed"));

        viewModel.deleteNote(saved);
        Background.awaitSize(viewModel.repository.notes, 0);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void contactsAreListedUpdatedAndDeleted() throws Exception {
        ContactViewModel viewModel = new ContactViewModel(app);
        // The unchecked cast is needed because repository.contacts isn't typed as a list of
        // ContactEntity here.
        LiveData<List<ContactEntity>> contacts = (LiveData<List<ContactEntity>>) viewModel.repository.contacts;
        // The insert goes straight to the DAO on a worker thread.
        Background.run(() -> viewModel.repository.dao.insert(new ContactEntity(0, "Ann", "123", 5)));
        ContactEntity saved = Background.awaitSize(contacts, 1).get(0);

        launch(viewModel, new UpdateContactContinuation(viewModel, new ContactEntity(saved.getId(), "Ann", "456", 6), null));
        Background.await(contacts, list -> list.size() == 1 && list.get(0).getPhoneNumber().equals("456"));

        viewModel.deleteContact(saved);
        Background.awaitSize(contacts, 0);
        assertEquals(true, FirebaseAnalytics.getInstance(app).loggedEvents.contains("Contact_deleted"));
    }
}
