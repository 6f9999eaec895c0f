/*
 * Contact view model that holds a selection-mode flag, the selected contacts and a
 * ContactRepository built over the contact DAO of the AppRoomDatabase instance. deleteContact
 * launches a local suspend block on the IO dispatcher in viewModelScope; that block calls the
 * DAO's delete with the given entity. The method then logs and reports a Contact_deleted analytics
 * event without waiting for the block. The class is also a CoroutineScope whose context is its own
 * job plus the main dispatcher. UpdateContactContinuation reaches the same DAO through the public
 * repository field.
 */
package app.vault.viewmodel;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.ViewModelKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.SetsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.MutableLiveData;

import app.data.ContactRepository;
import com.solvobex.calculator.photo.vault.App;
import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.db.contact.ContactEntity;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.Set;

/**
 * Contact counterpart; the contact blocks write through the repository's ContactDao.
 */
public final class ContactViewModel extends AndroidViewModel implements CoroutineScope {
       /**
        * Parent job for coroutines started with this view model as scope, separate from the
        * viewModelScope that deleteContact uses.
        */
       public final CompletableJob job;
       public final MutableLiveData<Boolean> selectionMode;
       /**
        * Starts as an empty set; the field is public and reassignable, so anyone holding an
        * earlier reference keeps the old set.
        */
       public Set<ContactEntity> selectedContacts;
       public final ContactRepository repository;

       public final void deleteContact(ContactEntity contactEntity) {
              // Suspend block that removes the contact from the database
              @DebugMetadata(c = "com.solvobex.calculator.photo.vault.viewModels.ContactViewModel$deleteContact$1", f = "ContactViewModel.kt", l = {}, m = "invokeSuspend")
              final class DeleteContactContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
                     @Override
                     public Object invoke(Object scope, Object completion) {
                            // Builds a fresh instance with the given completion and runs its body
                            // directly on the calling thread; the scope argument is unused.
                            DeleteContactContinuation continuation = new DeleteContactContinuation((Continuation) completion);
                            continuation.invokeSuspend(Unit.INSTANCE);
                            return Unit.INSTANCE;
                     }

                     @Override
                     public final Object invokeSuspend(Object result) {
                            ResultKt.throwOnFailure(result);
                            // contactEntity is the deleteContact parameter captured by this local
                            // class, and the delete runs on whichever thread executes the block,
                            // here an IO worker.
                            ContactViewModel.this.repository.dao.delete(contactEntity);
                            return Unit.INSTANCE;
                     }

                     // Takes only the completion, because the entity and the view model come from
                     // the enclosing method and instance.
                     DeleteContactContinuation(Continuation<? super DeleteContactContinuation> completion) {
                            super(2, (Continuation) completion);
                     }

                     @Override
                     public final Continuation<Unit> create(Object value, Continuation<?> completion) {
                            return (Continuation<Unit>) (Continuation) new DeleteContactContinuation((Continuation) completion);
                     }
              }
              // Launched with ViewModelKt.getViewModelScope(this) and Dispatchers.getIO() rather than with this view model as scope,
              // unlike the load blocks in the file view models.
              BuildersKt.launch(ViewModelKt.getViewModelScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, new DeleteContactContinuation(null));
              // Runs as soon as launch returns, so the log line and the event may come before the
              // delete finishes and are sent even if the delete later throws.
              Log.i("LOCAL_LOGGER", "log: Contact_deleted");
              FirebaseAnalytics.getInstance(App.getContext()).logEvent("Contact_deleted", null);
       }

       @Override
       public CoroutineContext getCoroutineContext() {
              // Builds a new context on each call from the same job, so every coroutine launched
              // with this scope shares one parent and defaults to the main thread.
              return this.job.plus(Dispatchers.getMain());
       }

       public ContactViewModel(Application app) {
              super(app);
              // Created once per view model; getCoroutineContext() adds Dispatchers.getMain() to this same job on every call.
              this.job = JobKt.Job(null);
              this.selectionMode = new MutableLiveData<>(Boolean.FALSE);
              this.selectedContacts = SetsKt.emptySet();
              // The database is opened through App.getContext(), not through the Application
              // passed in.
              this.repository = new ContactRepository(AppRoomDatabase.Companion.getInstance(App.getContext()).getContactDao());
       }
}
