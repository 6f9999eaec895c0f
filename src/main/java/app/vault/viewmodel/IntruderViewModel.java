/*
 * Intruder view model that AddIntruderContinuation, DeleteIntruderFileContinuation and
 * DeleteSelectedIntruderFilesContinuation take as their view model, reaching the database through
 * repository.dao. DeleteSelectedIntruderFilesContinuation also writes back to it, emptying
 * selectedIntruders and posting false to isLoading and selectionMode. The class is a
 * CoroutineScope whose context is its own job plus the main dispatcher.
 */
package app.vault.viewmodel;

import androidx.lifecycle.AndroidViewModel;

import kotlin.collections.SetsKt;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.solvobex.calculator.photo.vault.db.AppRoomDatabase;
import com.solvobex.calculator.photo.vault.db.intruder.IntruderEntity;

import app.intruder.IntruderRepository;

import java.util.Set;

/**
 * Holds the selected intruders that DeleteSelectedIntruderFilesContinuation removes, a loading flag, and
 * the repository whose DAO the intruder blocks call.
 */
public final class IntruderViewModel extends AndroidViewModel implements CoroutineScope {
       public final CompletableJob job;
       public final MutableLiveData<Boolean> isLoading;
       public Set<IntruderEntity> selectedIntruders;
       public final IntruderRepository repository;
       public final MutableLiveData<Boolean> selectionMode;

       @Override
       public CoroutineContext getCoroutineContext() {
              // Returns a new context per call over the same job, so coroutines launched with this
              // scope share one parent and run on the main thread by default.
              return this.job.plus(Dispatchers.getMain());
       }

       /**
        * Stores the reference without copying; DeleteSelectedIntruderFilesContinuation later
        * iterates whatever set is held here when its body runs.
        */
       public final void setSelectedIntruders(Set<IntruderEntity> data) {
              this.selectedIntruders = data;
       }

       public IntruderViewModel(Application app) {
              super(app);
              this.job = JobKt.Job(null);
              this.isLoading = new MutableLiveData<>(Boolean.FALSE);
              // Starts empty, so deleting the selection before any is chosen only resets the
              // flags.
              this.selectedIntruders = SetsKt.emptySet();
              this.repository = new IntruderRepository(AppRoomDatabase.Companion.getInstance(getApplication()).getIntruderDao());
              this.selectionMode = new MutableLiveData<>(Boolean.FALSE);
       }
}
